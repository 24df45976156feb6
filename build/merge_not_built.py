#!/usr/bin/env python3
"""git merge driver for build/not-built.txt (the list only shrinks): keeps the lines that both
sides still hold. Set up by build/setup.sh: git config merge.notbuilt.driver."""
import sys

base, ours, theirs = sys.argv[1:4]
keep = set(open(theirs).read().splitlines())
lines = [l for l in open(ours).read().splitlines() if l in keep]
open(ours, 'w').write('\n'.join(lines) + '\n')
