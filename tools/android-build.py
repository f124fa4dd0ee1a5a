#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for (called by pom.xml, phase generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar (and target/aar-test):
   its classes.jar and libs/*.jar into target/classes (target/test-classes), keeping
   META-INF/*.kotlin_module, and its res/ folder into target/aar-res, with the two rewrites that
   Debian's aapt (v1) needs (the android:lStar it drops goes back into the R classes).
2. Runs aapt over src/main/res and the AARs' resources: R.java for the app and every AAR
   package into target/generated-sources/r, and the resource package target/resources.ap_.
3. Writes Robolectric's test_config.properties into target/test-classes.
Also: the Parcelize compiler plug-in on the registry is built for the shaded (embeddable) compiler,
while kotlin-maven-plugin runs the plain one; its class names under org/jetbrains/kotlin/com/intellij
are moved back to com/intellij, or each Parcelize diagnostic crashes the compiler.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'  # API 29
APP_PACKAGE = 'kz.zenleria.arbuzkz'


def unpack_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name == 'META-INF/MANIFEST.MF' or name.startswith('META-INF/versions/'):
                continue
            if name.startswith('META-INF/') and not name.endswith('.kotlin_module') \
                    and not name.startswith('META-INF/services/'):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


MACRO = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)


def inline_macros(text, macros):
    """aapt2's <macro> resources (material 1.12) are unknown to aapt: like aapt2, put each macro's
    value where @macro/NAME is used, and drop the definitions."""
    text = MACRO.sub('', text)
    for _ in range(5):
        text, n = re.subn(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if not n:
            break
    return text


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return re.sub(r'[ \t]*<attr name="android:lStar"\s*/>[ \t]*\n?', '', text)


LSTAR = '0x01010647'  # android.R.attr.lStar (API 31)


def put_back_lstar(text):
    """fix_values drops android:lStar from androidx.core's ColorStateListItem for aapt; put it back in
    the R class (array and index, the array kept sorted), as androidx.core reads
    R.styleable.ColorStateListItem_android_lStar on API 31 and above (Robolectric runs 35)."""
    m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', text)
    if not m:
        return text
    ids = sorted([i.strip() for i in m.group(1).split(',') if i.strip()] + [LSTAR], key=lambda i: int(i, 16))
    at = ids.index(LSTAR)
    text = text[:m.start(1)] + '\n            ' + ', '.join(ids) + '\n        ' + text[m.end(1):]
    text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                  lambda n: '%s%d;' % (n.group(1), int(n.group(2)) + (int(n.group(2)) >= at)), text)
    return text.replace('public static final int ColorStateListItem_',
                        'public static final int ColorStateListItem_android_lStar = %d;\n'
                        '        public static final int ColorStateListItem_' % at, 1)


def newer_than_framework(name):
    """Resource folders for API levels above the framework's (29) name attributes it lacks."""
    level = re.search(r'-v(\d+)(?:-|/)', name.split('/')[1] + '/')
    return bool(level) and int(level.group(1)) > 29


def unpack_aar(path, classes, res_root):
    name = os.path.basename(path)[:-4]
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
            unpack_jar(aar.read(jar), classes)
        manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/') and not newer_than_framework(n)]
        if not res:
            return None
        dest = os.path.join(res_root, name)
        macros = {m.group(1): m.group(2).strip() for n in res if n.startswith('res/values') and n.endswith('.xml')
                  for m in MACRO.finditer(aar.read(n).decode('utf-8'))}
        for n in res:
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = aar.read(n)
            if macros and n.endswith('.xml'):
                data = inline_macros(data.decode('utf-8'), macros).encode('utf-8')
            if n.startswith('res/values') and n.endswith('.xml'):
                data = fix_values(data.decode('utf-8')).encode('utf-8')
            elif n.endswith('.xml'):
                # aapt2 lets a file name an id that it declares (@+id) only further down; aapt doesn't
                data = re.sub(r'"@id/', '"@+id/', data.decode('utf-8')).encode('utf-8')
            with open(out, 'wb') as f:
                f.write(data)
        return package, os.path.join(dest, 'res')


SHADED, PLAIN = b'org/jetbrains/kotlin/com/intellij/', b'com/intellij/'


def unshade_class(data):
    """The class file with the shaded prefix taken out of every CONSTANT_Utf8 entry."""
    out = bytearray(data[:10])
    count, pos, i = int.from_bytes(data[8:10], 'big'), 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length].replace(SHADED, PLAIN)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unshade_parcelize():
    jar = os.path.join(T, 'kotlin-plugins', 'kotlin-parcelize-compiler.jar')
    if not os.path.exists(jar):
        return
    with open(jar, 'rb') as f:
        raw = f.read()
    with zipfile.ZipFile(io.BytesIO(raw)) as src:
        if not any(SHADED in src.read(n) for n in src.namelist() if n.endswith('.class')):
            return
    buf = io.BytesIO()
    with zipfile.ZipFile(io.BytesIO(raw)) as src, zipfile.ZipFile(buf, 'w', zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            data = src.read(item.filename)
            if item.filename.endswith('.class'):
                data = unshade_class(data)
            dst.writestr(item, data)
    with open(jar, 'wb') as f:
        f.write(buf.getvalue())


def up_to_date(stamp):
    """True when nothing that this step reads has changed since it last ran."""
    if not os.path.exists(stamp):
        return False
    inputs = [os.path.join(BASE, 'pom.xml'), os.path.join(BASE, 'src/main/AndroidManifest.xml'), __file__]
    for root in [os.path.join(BASE, 'src/main/res'), os.path.join(BASE, 'src/main/assets')]:
        for dp, dirs, files in os.walk(root):
            inputs.append(dp)
            inputs += [os.path.join(dp, f) for f in files]
    newest = max(os.path.getmtime(p) for p in inputs if os.path.exists(p))
    return newest < os.path.getmtime(stamp)


def main():
    unshade_parcelize()
    stamp = os.path.join(T, 'android-build.stamp')
    if up_to_date(stamp):
        return
    res_root = os.path.join(T, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        found = unpack_aar(aar, os.path.join(T, 'classes'), res_root)
        if found:
            libs.append(found)
    for aar in sorted(glob.glob(os.path.join(T, 'aar-test', '*.aar'))):
        unpack_aar(aar, os.path.join(T, 'test-classes'), os.path.join(T, 'aar-test-res'))

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for p, _ in libs if p != APP_PACKAGE})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(BASE, 'src/main/res')]
    for _, res in libs:
        cmd += ['-S', res]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-F', os.path.join(T, 'resources.ap_')]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    for r in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        with open(r) as f:
            text = f.read()
        with open(r, 'w') as f:
            f.write(put_back_lstar(text))

    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)
    open(stamp, 'w').close()


if __name__ == '__main__':
    main()
