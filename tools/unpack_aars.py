#!/usr/bin/env python3
"""Unpacks each AAR that `mvn initialize` copied: classes.jar, res/, assets/ and the manifest, one folder
per AAR (named like the .aar file), then writes the `ready` marker that switches on the pom's
aar-classes profile for the next Maven run."""
import os, sys, zipfile
src, dest = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(dest, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or entry == 'AndroidManifest.xml' or entry == 'R.txt' \
                    or entry.startswith(('res/', 'assets/')):
                z.extract(entry, out)
        if 'classes.jar' not in z.namelist():  # a resource-only AAR: an empty jar keeps the class path whole
            zipfile.ZipFile(os.path.join(out, 'classes.jar'), 'w').close()
open(os.path.join(dest, 'ready'), 'w').close()
