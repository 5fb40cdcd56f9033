#!/usr/bin/env python3
"""Compiles the app's and every unpacked AAR's resources with aapt (1), much as Gradle's resource merge would.

Usage: resources.py <aar_dir> <target_dir>   (run by the pom in generate-sources)

1. Stages src/main/res and each AAR's res/ into <target>/res-staging/{app,<aar>}/, rewritten so that
   Debian's aapt 10 (with the API 29 framework-res.apk) takes what aapt2 takes: folders qualified for a
   newer API than the framework's (-v30 and up) are dropped; <macro>s are inlined; <id name=".."/> becomes
   <item type="id">; "@id/" becomes "@+id/" outside values; percentage dimens become fractions; format= is
   dropped from android: attrs in styleables; android: attributes the framework lacks (android:lStar) are
   dropped, except in a styleable, where a local placeholder attr keeps the R field (Foo_android_lStar).
2. Merges the manifests: the app's (or a minimal one) with uses-sdk if it has none, plus the libraries'
   permissions, queries and application components; ${applicationId} is replaced, tools:node="remove" honoured.
3. Runs one `aapt package` over the staged res, the app's first (it wins) and the libraries' as overlays
   (those with the most symbols first, as a library's R.txt holds its dependencies' too): resources.ap_,
   the app's R.java and R.txt. Each library package with symbols then gets an R.java holding the symbols of
   its own R.txt with the merged ids (as Gradle does; aapt's --extra-packages would copy the whole R, ~3 MB,
   into every one of ~145 packages). All ids are constants. App and library assets go to merged-assets/.
   The plain JSON calendar data in src/main/calendar-data is gzipped into merged-assets/ as well.
4. Writes generated-test-resources/aapt/com/android/tools/test_config.properties for Robolectric.
Does nothing when that file is newer than every input (app manifest, res and assets, the AARs, this script).
"""
import gzip, os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

APP_PACKAGE = 'com.velrobex.francecalendar'
MIN_SDK, TARGET_SDK = '21', '35'  # for an app manifest without <uses-sdk> (Gradle puts them in)
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID, TOOLS = 'http://schemas.android.com/apk/res/android', 'http://schemas.android.com/tools'
NAME, NODE = '{%s}name' % ANDROID, '{%s}node' % TOOLS
MACRO = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode:
        sys.exit('%s\nresources: %s %s failed (exit %d)' % (p.stdout, cmd[0], cmd[1], p.returncode))
    return p.stdout


def newest(*paths):
    """Latest mtime of the paths and everything under them (directories count, so deletions show)."""
    best = 0
    for top in filter(os.path.exists, paths):
        best = max(best, os.path.getmtime(top))
        for root, dirs, files in os.walk(top):
            best = max([best] + [os.path.getmtime(os.path.join(root, n)) for n in dirs + files])
    return best


def stage_res(src, dest, max_api, known_attrs):
    """Copies a res/ folder to dest with the rewrites listed in the header."""
    unknown = lambda m: m.group(1) not in known_attrs
    folders = [f for f in sorted(os.listdir(src)) if os.path.isdir(os.path.join(src, f))
               and int((re.findall(r'-v(\d+)$', f) or [0])[0]) <= max_api]
    texts = {}
    for folder in folders:
        for name in os.listdir(os.path.join(src, folder)):
            if name.endswith('.xml'):
                with open(os.path.join(src, folder, name), encoding='utf-8') as f:
                    texts[folder, name] = f.read()
    macros = {k: v.strip() for text in texts.values() for k, v in MACRO.findall(text)}
    expand = lambda text: re.sub(r'@macro/(\w+)', lambda m: expand(macros[m.group(1)]) if m.group(1) in macros
                                 else m.group(0), text)
    for folder in folders:
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            out = os.path.join(dest, folder, name)
            if (folder, name) not in texts:
                shutil.copyfile(os.path.join(src, folder, name), out)
                continue
            text = expand(MACRO.sub('', texts[folder, name]))
            if folder.startswith('values'):
                text = rewrite_values(text, unknown)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"', lambda m: '' if unknown(m) else m.group(0), text)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def rewrite_values(text, unknown):
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    # <attr name="android:x" format=".."/> in a declare-styleable: android attrs cannot be redefined
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    # framework attributes aapt's framework lacks: style items go; in a styleable, a placeholder attr
    # keeps the field library code reads (ColorStateListItem_android_lStar), never set by any XML
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: '' if unknown(m) else m.group(0), text, flags=re.S)
    placeholders = set()

    def placeholder(m):
        if not unknown(m):
            return m.group(0)
        placeholders.add(m.group(1))
        return '<attr name="android_%s"/>' % m.group(1)
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*?(/>|>.*?</attr>)', placeholder, text, flags=re.S)
    return text.replace('</resources>', ''.join('<attr name="android_%s" format="string"/>' % n
                                                 for n in sorted(placeholders)) + '</resources>')


def merge_manifests(app_manifest, libs, out):
    """The app's manifest plus the libraries' permissions, queries and application components."""
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    if os.path.exists(app_manifest):
        root = ET.parse(app_manifest).getroot()
    else:
        root = ET.fromstring('<manifest xmlns:android="%s"><application/></manifest>' % ANDROID)
    root.set('package', root.get('package') or APP_PACKAGE)
    if root.find('uses-sdk') is None:
        root.insert(0, ET.Element('uses-sdk', {'{%s}minSdkVersion' % ANDROID: MIN_SDK,
                                               '{%s}targetSdkVersion' % ANDROID: TARGET_SDK}))
    app = root.find('application')
    if app is None:
        app = ET.SubElement(root, 'application')
    key = lambda e: (e.tag, e.get(NAME))
    removed = set()
    for parent in list(root.iter()):  # also inside a component, e.g. a startup provider's <meta-data>
        for e in [e for e in parent if e.get(NODE) in ('remove', 'removeAll')]:
            removed.add(key(e))
            parent.remove(e)

    def merge(parent, element):
        if key(element) in removed or element.get(NODE) in ('remove', 'removeAll'):
            return
        same = [e for e in parent if key(e) == key(element)] if element.get(NAME) else []
        if not same:
            parent.append(element)
        else:  # e.g. androidx.startup's InitializationProvider: merge its <meta-data>
            for child in element:
                merge(same[0], child)

    for lib in libs:
        lib_root = ET.parse(lib).getroot()
        for e in lib_root:
            if e.tag in ('uses-permission', 'permission', 'queries', 'uses-feature'):
                merge(root, e)
        for e in lib_root.findall('application/*'):
            merge(app, e)
    for e in root.iter():  # tools: directives mean nothing to aapt
        for k in [k for k in e.attrib if k.startswith('{%s}' % TOOLS)]:
            del e.attrib[k]
    with open(out, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n%s\n'
                % ET.tostring(root, encoding='unicode').replace('${applicationId}', root.get('package')))


def write_library_r(r_txt, packages, gen):
    """Each library package's R.java: the symbols of its R.txt(s) (all when it has none), with merged ids."""
    merged, missing, written = {}, 0, 0
    for line in open(r_txt):
        java_type, type_, name, value = line.rstrip('\n').split(' ', 3)
        merged[type_, name] = (java_type, value)
    for package, r_txts in sorted(packages.items()):
        wanted = set()
        for r in r_txts:
            wanted |= {tuple(line.split()[1:3]) for line in open(r)} if os.path.exists(r) else set(merged)
        missing += len(wanted - set(merged))  # gone from newer versions of the library's dependencies
        symbols = sorted(wanted & set(merged))
        if not symbols:
            continue
        written += 1
        out = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w') as f:
            f.write('/* Generated by tools/resources.py. */\npackage %s;\n\npublic final class R {\n' % package)
            for type_ in sorted({t for t, _ in symbols}):
                f.write('    public static final class %s {\n' % type_)
                for key in (k for k in symbols if k[0] == type_):
                    f.write('        public static final %s %s = %s;\n' % (merged[key][0], key[1], merged[key][1]))
                f.write('    }\n')
            f.write('}\n')
    return written, missing


def copy_assets(src, dest):
    """Copies src's files into dest, keeping files already there (the app's, then earlier libraries')."""
    for root, _, files in os.walk(src):
        out = os.path.join(dest, os.path.relpath(root, src))
        os.makedirs(out, exist_ok=True)
        for n in files:
            if not os.path.exists(os.path.join(out, n)):
                shutil.copyfile(os.path.join(root, n), os.path.join(out, n))


def gzip_calendar_data(src, dest):
    """The bundled calendar data is kept as plain JSON in src/main/calendar-data; the app reads it as gzip
    assets of the same path without the .json ending."""
    for root, _, files in os.walk(src):
        for n in (n for n in files if n.endswith('.json')):
            out = os.path.join(dest, os.path.relpath(root, src), n[:-len('.json')])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(os.path.join(root, n), 'rb') as f, gzip.open(out, 'wb') as z:
                z.write(f.read())


def main(aar_dir, target):
    aar_dir, target = os.path.abspath(aar_dir), os.path.abspath(target)
    app_dir = os.path.join(os.path.dirname(target), 'src', 'main')
    app_manifest, app_res, app_assets, calendar_data = (os.path.join(app_dir, n) for n in
                                                        ('AndroidManifest.xml', 'res', 'assets', 'calendar-data'))
    work, staging, assets = (os.path.join(target, n) for n in ('aapt', 'res-staging', 'merged-assets'))
    gen, apk, manifest = os.path.join(target, 'generated-sources', 'aapt'), os.path.join(target, 'resources.ap_'), \
        os.path.join(work, 'AndroidManifest.xml')  # aapt wants this file name
    config = os.path.join(target, 'generated-test-resources', 'aapt', 'com', 'android', 'tools',
                          'test_config.properties')
    if all(map(os.path.exists, (config, apk, manifest, gen))) and os.path.getmtime(config) > \
            newest(app_manifest, app_res, app_assets, calendar_data, aar_dir, os.path.abspath(__file__)):
        print('resources: up to date')
        return
    for d in (work, staging, assets, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)

    max_api = int(re.search(r"sdkVersion:'(\d+)'", run(['aapt', 'dump', 'badging', FRAMEWORK])).group(1))
    known_attrs = set(re.findall(r' android:attr/(\w+):', run(['aapt', 'dump', 'resources', FRAMEWORK])))
    has_files = lambda d: any(files for _, _, files in os.walk(d))
    res_dirs, packages = [], {}
    if has_files(app_res):
        stage_res(app_res, os.path.join(staging, 'app'), max_api, known_attrs)
        res_dirs.append(os.path.join(staging, 'app'))
    copy_assets(app_assets, assets)
    gzip_calendar_data(calendar_data, assets)

    def symbol_count(aar):
        r = os.path.join(aar_dir, aar, 'R.txt')
        return sum(1 for _ in open(r)) if os.path.exists(r) else 0
    aars = sorted((a for a in os.listdir(aar_dir) if os.path.exists(os.path.join(aar_dir, a, 'AndroidManifest.xml'))),
                  key=lambda a: (-symbol_count(a), a))
    for aar in aars:
        package = ET.parse(os.path.join(aar_dir, aar, 'AndroidManifest.xml')).getroot().get('package')
        if package and package != APP_PACKAGE:
            packages.setdefault(package, []).append(os.path.join(aar_dir, aar, 'R.txt'))
        if has_files(os.path.join(aar_dir, aar, 'res')):
            stage_res(os.path.join(aar_dir, aar, 'res'), os.path.join(staging, aar), max_api, known_attrs)
            res_dirs.append(os.path.join(staging, aar))
        copy_assets(os.path.join(aar_dir, aar, 'assets'), assets)
    merge_manifests(app_manifest, [os.path.join(aar_dir, a, 'AndroidManifest.xml') for a in aars], manifest)

    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-F', apk, '-A', assets, '-J', gen, '--custom-package', APP_PACKAGE,
           '--output-text-symbols', work]
    run(cmd + [arg for d in res_dirs for arg in ('-S', d)])
    written, missing = write_library_r(os.path.join(work, 'R.txt'), packages, gen)

    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                'android_custom_package=%s\n' % (manifest, assets, apk, APP_PACKAGE))
    print('resources: %s from %d res folders; R.java for %s and %d library packages (%d library R.txt '
          'symbols not in the merged resources left out)' % (apk, len(res_dirs), APP_PACKAGE,
                                                              written, missing))


if __name__ == '__main__':
    if len(sys.argv) != 3:
        sys.exit(__doc__)
    main(*sys.argv[1:])
