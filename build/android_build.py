#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

Unpacks the AARs (classes into target/classes, test-only ones into target/test-classes), makes their res/
readable to Debian's aapt 1, packages src/main/res with them into target/resources.ap_, writes R for the
app's package, for the application id and for each library package, copies src/main/java less the excluded
files to target/generated-sources/app and writes the test_config.properties that Robolectric reads.
Usage: android_build.py BASEDIR TARGET APP_PACKAGE FRAMEWORK_RES_APK "EXCLUDED PATHS"
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, package, framework, excluded = sys.argv[1:6]
APPLICATION_ID = 'ro.hpm.hypertalk.webmeeting'
aars, gen_r, app_src = (os.path.join(target, d) for d in ('aar', 'generated-sources/r', 'generated-sources/app'))


def unzip_classes(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if (name.endswith('.class') and not name.startswith('META-INF/')) or name.endswith('.kotlin_module'):
                z.extract(name, into)


def unpack(aar_dir, classes):
    done = []
    for f in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        name = f[:-4]
        out = os.path.join(aars, name)
        if not os.path.exists(os.path.join(out, '.done')):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(os.path.join(aar_dir, f)).extractall(out)
            for jar in ['classes.jar'] + ['libs/' + j for j in os.listdir(os.path.join(out, 'libs'))
                                          if j.endswith('.jar')] if os.path.isdir(os.path.join(out, 'libs')) else ['classes.jar']:
                if os.path.exists(os.path.join(out, jar)):
                    unzip_classes(os.path.join(out, jar), classes)
            open(os.path.join(out, '.done'), 'w').close()
        done.append(name)
    return done


def sanitize(src, dst):
    """Rewrites what aapt 1 (Android 10) cannot read in a library's res/."""
    fractions = set()
    for folder in os.listdir(src):
        for f in os.listdir(os.path.join(src, folder)) if folder.startswith('values') else []:
            fractions.update(re.findall(r'<dimen name="([^"]*)">[\d.]+%</dimen>', open(os.path.join(src, folder, f)).read()))
    for folder in os.listdir(src):
        if any(int(v) > 29 for v in re.findall(r'-v(\d+)', folder)):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), 'rb').read()
            if f.endswith('.xml'):
                t = text.decode('utf-8')
                if folder.startswith('values'):
                    t = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', t)
                    t = re.sub(r'<dimen name=("[^"]*")>([\d.]+%)</dimen>', r'<item type="fraction" name=\1>\2</item>', t)
                    t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
                    t = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', t)
                    t = t.replace('name="android:lStar"', 'name="lStar"')
                for name in fractions:
                    t = t.replace('@dimen/%s<' % name, '@fraction/%s<' % name).replace('"@dimen/%s"' % name, '"@fraction/%s"' % name)
                if not folder.startswith('values'):
                    t = t.replace('"@id/', '"@+id/').replace('android:lStar', 'app:lStar')
                    if 'app:lStar' in t and 'xmlns:app=' not in t:
                        t = re.sub(r'(<\w+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', t, count=1)
                text = t.encode('utf-8')
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            open(os.path.join(dst, folder, f), 'wb').write(text)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(rtype, name)] = (kind, value)
    return symbols


def write_r(pkg, symbols, wanted):
    by_type = {}
    for rtype, name in wanted:
        if (rtype, name) not in symbols and name.endswith('_android_lStar'):  # a local attr in aapt 1
            symbols[(rtype, name)] = symbols.get((rtype, name.replace('_android_', '_')))
        if symbols.get((rtype, name)):
            by_type.setdefault(rtype, []).append(name)
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name in sorted(by_type[rtype]):
            kind, value = symbols[(rtype, name)]
            lines.append('    public static final %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(gen_r, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines) + '\n')


def main():
    classes, test_classes = os.path.join(target, 'classes'), os.path.join(target, 'test-classes')
    main_aars = unpack(os.path.join(target, 'aars/main'), classes)
    unpack(os.path.join(target, 'aars/test'), test_classes)  # main ones are already there
    res_dirs = []
    for name in main_aars:
        res = os.path.join(aars, name, 'res')
        if os.path.isdir(res) and os.listdir(res):
            clean = os.path.join(target, 'aar-res', name)
            shutil.rmtree(clean, ignore_errors=True)
            sanitize(res, clean)
            res_dirs += ['-S', clean]
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r)
    symbols_dir = os.path.join(target, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    assets = os.path.join(base, 'src/main/assets')
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
                    '-S', os.path.join(base, 'src/main/res')] + res_dirs
                   + (['-A', assets] if os.path.isdir(assets) else [])
                   + ['--custom-package', package, '-J', gen_r, '--output-text-symbols', symbols_dir,
                      '-F', os.path.join(target, 'resources.ap_')], check=True)
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    own = set(symbols)
    write_r(APPLICATION_ID, symbols, own)
    libraries = {}
    for name in main_aars:
        r_txt, manifest = (os.path.join(aars, name, f) for f in ('R.txt', 'AndroidManifest.xml'))
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
            libraries.setdefault(pkg, set()).update(read_symbols(r_txt))
    for pkg, wanted in libraries.items():
        if pkg != package:
            write_r(pkg, symbols, wanted)
    # The app's sources less the ones not yet in the build
    skip = {p.strip() for p in excluded.split() if p.strip()}
    shutil.rmtree(app_src, ignore_errors=True)
    java = os.path.join(base, 'src/main/java')
    for root, _, files in os.walk(java):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), java)
            if rel not in skip:
                os.makedirs(os.path.join(app_src, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(root, f), os.path.join(app_src, rel))
    shutil.rmtree(os.path.join(target, 'aars'))  # copied afresh by the next build, so none stays from an old pom
    config = os.path.join(test_classes, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(target, 'resources.ap_'), package))


main()
