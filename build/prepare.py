#!/usr/bin/env python3
"""Run by Maven in generate-sources (pom.xml, execution 'prepare').

1. Copies src/main/java, less the files listed in build/not-built.txt, to
   target/generated-sources/app: the compilers read that copy.
2. Unpacks each AAR that target/aars.txt lists (written by dependency:list): its classes.jar and
   libs/*.jar go to target/classes (test-scope ones to target/test-classes), its res/ is made
   readable for Debian's aapt.
3. Runs aapt once over src/main/res and every AAR's res: R classes for the app and each library
   package, and target/resources.ap_ (with src/main/assets) for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def not_built():
    names = set()
    with open(os.path.join(BASE, 'build', 'not-built.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                names.add(line)
    return names


def sync_sources():
    skip = not_built()
    out = os.path.join(TARGET, 'generated-sources', 'app')
    wanted = set()
    for root, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), SRC)
            if rel in skip:
                continue
            wanted.add(rel)
            dst = os.path.join(out, rel)
            src = os.path.join(root, name)
            if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
                continue
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    for root, _, files in os.walk(out):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, out) not in wanted:
                os.remove(path)


def aars():
    listed = []
    with open(os.path.join(TARGET, 'aars.txt')) as f:
        for line in f:
            m = re.search(r'^\s*([^:\s]+):([^:]+):aar:(?:[^:]+:)?([^:]+):(\w+):(/\S+\.aar)', line)
            if m:
                listed.append((m.group(2) + '-' + m.group(3), m.group(4), m.group(5)))
    return sorted(listed)


def fix_values(res):
    for root, _, files in os.walk(res):
        if not os.path.basename(root).startswith('values'):
            continue
        for name in files:
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack(listed):
    stamp = os.path.join(TARGET, 'aars.stamp')
    current = '\n'.join(p for _, _, p in listed)
    old = open(stamp).read() if os.path.exists(stamp) else None
    if old != current:
        for d in ('classes', 'test-classes', 'aars'):
            shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
    packages, res_dirs = [], []
    for name, scope, path in listed:
        where = os.path.join(TARGET, 'aars', name)
        if not os.path.isdir(where):
            with zipfile.ZipFile(path) as z:
                z.extractall(where)
            if os.path.isdir(os.path.join(where, 'res')):
                fix_values(os.path.join(where, 'res'))
            dest = os.path.join(TARGET, 'test-classes' if scope == 'test' else 'classes')
            jars = [os.path.join(where, 'classes.jar')]
            libs = os.path.join(where, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith(('.class', '.kotlin_module')) or not member.startswith('META-INF/'):
                                z.extract(member, dest)
        if os.path.isdir(os.path.join(where, 'res')):
            res_dirs.append(os.path.join(where, 'res'))
        rtxt = os.path.join(where, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            with open(os.path.join(where, 'AndroidManifest.xml'), encoding='utf-8') as f:
                m = re.search(r'package="([^"]+)"', f.read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    with open(stamp, 'w') as f:
        f.write(current)
    return packages, res_dirs


def ids_folder(res_dirs):
    ids = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for name in files:
                if name.endswith('.xml'):
                    with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', f.read()))
    folder = os.path.join(TARGET, 'generated-res', 'ids')
    os.makedirs(os.path.join(folder, 'values'), exist_ok=True)
    with open(os.path.join(folder, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')
    return folder


def run_aapt(packages, res_dirs):
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    r_out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    extra = ['io.privonor.wave'] + packages
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), '-S', app_res]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-S', ids_folder([app_res] + res_dirs), '-A', os.path.join(BASE, 'src', 'main', 'assets'),
            '-I', FRAMEWORK, '-J', r_out,
            '--extra-packages', ':'.join(extra), '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)


def main():
    os.makedirs(TARGET, exist_ok=True)
    sync_sources()
    packages, res_dirs = unpack(aars())
    run_aapt(packages, res_dirs)
    return 0


if __name__ == '__main__':
    sys.exit(main())
