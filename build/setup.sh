#!/usr/bin/env bash
# Installs what a new Debian machine lacks for this build: aapt, the framework resources it links
# against, unzip. Needs root (CI and the sessions run as root).
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
git config merge.notbuilt.driver 'python3 build/merge_not_built.py %O %A %B' 2>/dev/null || true
