#!/usr/bin/env python3
"""The Android part of the build, run by Maven before the compile (pom.xml, exec-maven-plugin).

1. Puts each AAR's classes (classes.jar and libs/*.jar) into target/classes, since Maven puts no AAR on a class path
   (unpacked once to target/aar-classes, linked into a new target/classes at each build), and keeps its res/ and
   manifest (and assets/) under target/aar-res/<name>/.
2. Runs Debian's aapt over src/main/res and the AARs' res: it writes R.java for the app's package, every project
   package whose R the compiled sources name and every AAR's package, and target/resources.ap_, the resource package
   that Robolectric loads (com/android/tools/test_config.properties). The ids that the R files in src/main/java
   give keep their values: they go into a public.xml for every resource that exists.
"""
import io, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
aar_dir = os.path.join(target, 'aar')
unpacked = os.path.join(target, 'aar-res')
classes = os.path.join(target, 'classes')
aar_classes = os.path.join(target, 'aar-classes')
src = os.path.join(target, 'src')
main = os.path.join(root, 'src', 'main')
framework = '/usr/share/android-framework-res/framework-res.apk'
# aapt 0.2 knows the platform up to API 29: resource folders for later versions are left out
NEWER = re.compile(r'-v(3\d|[4-9]\d)\b')


ATTR = r'<attr\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)'


def platform_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))


# (styleable, attribute) of the platform's attributes after API 29 that a styleable names
DROPPED = set()


def aapt1(text, attrs, known):
    """Writes a library's values in the form that aapt 0.2 reads: ids as items, a dimen in per cent as a fraction,
    each attribute defined once for the whole app (in attrs, written by the caller), an attribute once in a styleable."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    # the platform's attributes after API 29 are left out
    for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"(.*?)</declare-styleable>', text, flags=re.S):
        DROPPED.update((m.group(1), a) for a in re.findall(r'<attr\s[^>]*?name="android:(\w+)"', m.group(2))
                       if a not in known)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'\s*<attr\s[^>]*?name="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>',
                  text)

    def define(m):
        name = m.group(1)
        if not name.startswith('android:'):
            formats, children = attrs.setdefault(name, [set(), ''])
            f = re.search(r'format="([^"]+)"', m.group(0))
            formats.update(f.group(1).split('|') if f else ())
            inner = re.search(r'>(.*)</attr>', m.group(0), re.S)
            if inner and not children:
                attrs[name][1] = inner.group(1)
        return '<attr name="%s"/>' % name

    def styleable(m):
        names, out = set(), []
        for a in re.finditer(ATTR + '|.', m.group(0), flags=re.S):
            if a.group(1):
                if a.group(1) in names:
                    continue
                names.add(a.group(1))
                out.append(define(a))
            else:
                out.append(a.group(0))
        return ''.join(out)
    parts = re.split(r'(<declare-styleable.*?</declare-styleable>)', text, flags=re.S)
    return ''.join(styleable(re.match(r'.*', s, re.S)) if s.startswith('<declare-styleable')
                   else re.sub(r'\s*' + ATTR, lambda m: define(m) and '', s, flags=re.S) for s in parts)


def unpack():
    stamp = os.path.join(unpacked, '.stamp')
    aars = sorted(n for n in os.listdir(aar_dir) if n.endswith('.aar'))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars) and os.path.isdir(aar_classes) and all(os.path.getmtime(stamp) >= os.path.getmtime(n)
                                     for n in [os.path.join(aar_dir, a) for a in aars] + [__file__]):
        return
    shutil.rmtree(unpacked, ignore_errors=True)
    shutil.rmtree(aar_classes, ignore_errors=True)
    attrs, known = {}, platform_attrs()
    for name in aars:
        out = os.path.join(unpacked, name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            # the support library's resources stand again, newer, in AndroidX: its R is made from those
            legacy = re.search(rb'package="android\.', z.read('AndroidManifest.xml'))
            macros = {}
            for entry in z.namelist():
                if entry.startswith('res/values') and entry.endswith('.xml'):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(entry).decode('utf-8')))
            for entry in z.namelist():
                if entry == 'AndroidManifest.xml' or (entry.startswith('res/') and not entry.endswith('/') and not legacy
                                                      and not NEWER.search(entry.split('/')[1])):
                    data = z.read(entry)
                    if entry.endswith('.xml'):
                        text = data.decode('utf-8')
                        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                        if entry.startswith('res/values'):
                            text = aapt1(text, attrs, known)
                        else:  # aapt 0.2 reads an id only after its @+id
                            text = text.replace('"@id/', '"@+id/')
                        data = text.encode('utf-8')
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)
                elif entry.startswith('assets/') and not entry.endswith('/'):  # packaged with the app's, as on a device
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(z.read(entry))
                elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for c in jar.namelist():
                            if c.endswith('/') or c == 'module-info.class' or c.startswith('META-INF/versions/') \
                                    or re.match(r'META-INF/.*\.(SF|RSA|DSA|MF)$', c):
                                continue
                            # several AARs name their module file alike (library_release.kotlin_module): each keeps
                            # its own, or Kotlin sees the top-level functions of the first one only
                            out_name = c
                            if c.startswith('META-INF/') and c.endswith('.kotlin_module'):
                                out_name = 'META-INF/%s.kotlin_module' % name[:-4]
                            path = os.path.join(aar_classes, out_name)
                            if not os.path.exists(path):
                                os.makedirs(os.path.dirname(path), exist_ok=True)
                                with open(path, 'wb') as f:
                                    f.write(jar.read(c))
        os.makedirs(out, exist_ok=True)
    values = os.path.join(unpacked, 'attrs', 'res', 'values')
    os.makedirs(values)
    with open(os.path.join(values, 'attrs.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name, (formats, children) in sorted(attrs.items()):
            form = ' format="%s"' % '|'.join(sorted(formats)) if formats and not children else ''
            f.write('  <attr name="%s"%s>%s</attr>\n' % (name, form, children) if children or formats else
                    '  <attr name="%s"/>\n' % name)
        f.write('</resources>\n')
    with open(os.path.join(unpacked, 'dropped.txt'), 'w') as f:
        f.write(''.join('%s %s\n' % d for d in sorted(DROPPED)))
    open(stamp, 'w').write('\n'.join(aars))


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8', errors='replace').read())
    return m.group(1) if m else None


def tree_ids():
    """name -> value of every field in src/main/java's R files (R.java with nested classes, R$type.java)."""
    ids = {}
    base = os.path.join(main, 'java')
    for d, _, files in os.walk(base):
        for f in files:
            if f != 'R.java' and not f.startswith('R$'):
                continue
            kind = f[2:-5] if f.startswith('R$') else None
            for line in open(os.path.join(d, f), encoding='utf-8', errors='replace'):
                m = re.search(r'class (\w+)\s*\{', line)
                if m and m.group(1) != 'R' and not m.group(1).startswith('R$'):
                    kind = m.group(1)
                m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
                if m and kind and kind != 'styleable':
                    ids.setdefault((kind, m.group(1)), int(m.group(2), 0))
    return ids


def defined(res_dirs):
    """(type, R name) -> name of every resource that the res folders define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            if not os.path.isdir(path):
                continue
            for f in os.listdir(path):
                if kind != 'values':
                    found[kind, f.split('.')[0]] = f.split('.')[0]
                    if kind == 'layout' or kind == 'menu' or kind == 'navigation':
                        text = open(os.path.join(path, f), encoding='utf-8', errors='replace').read()
                        found.update((('id', i), i) for i in re.findall(r'@\+id/(\w+)', text))
                    continue
                text = open(os.path.join(path, f), encoding='utf-8', errors='replace').read()
                for tag, name in re.findall(r'<(\w+(?:-\w+)?)\s[^>]*?name="([^"]+)"', text):
                    t = {'item': None, 'declare-styleable': None, 'string-array': 'array', 'integer-array': 'array',
                         'public': None, 'eat-comment': None}.get(tag, tag)
                    if tag == 'item':
                        m = re.search(r'<item\s[^>]*type="(\w+)"[^>]*name="%s"|<item\s[^>]*name="%s"[^>]*type="(\w+)"'
                                      % (re.escape(name), re.escape(name)), text)
                        t = m and (m.group(1) or m.group(2))
                    if t:
                        found[t, name.replace('.', '_')] = name
    return found


def r_packages():
    """Packages of the R classes that the sources being compiled name."""
    pkgs = set()
    for d, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            pkgs.update(re.findall(r'import\s+([\w.]+)\.R\b\s*;?\s*$', text, re.M))
            pkgs.update(p for p in re.findall(r'\b((?:[a-z]\w*\.)+)R\.\w+\.\w', text))
            if re.search(r'(?<![\w.])R\.(id|string|layout|drawable|color|dimen|style|menu|raw|anim|array|xml|font|'
                         r'navigation|plurals|integer|bool|attr|styleable|transition|mipmap|animator|interpolator)\.',
                         text):
                m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                if m:
                    pkgs.add(m.group(1))
    # android.R is the platform's own; an R made for it would hide the framework's attributes and ids
    return {p.rstrip('.') for p in pkgs} - {'android'}


def main_():
    unpack()
    # every build starts from the AARs' classes alone: no class of a file now left out stays behind
    shutil.rmtree(classes, ignore_errors=True)
    shutil.copytree(aar_classes, classes, copy_function=os.link)
    app_res = os.path.join(main, 'res')
    lib_res = [os.path.join(unpacked, n, 'res') for n in sorted(os.listdir(unpacked))
               if os.path.isdir(os.path.join(unpacked, n, 'res')) and n != 'attrs']
    lib_res.append(os.path.join(unpacked, 'attrs', 'res'))
    lib_pkgs = {manifest_package(os.path.join(unpacked, n, 'AndroidManifest.xml')) for n in os.listdir(unpacked)
                if os.path.exists(os.path.join(unpacked, n, 'AndroidManifest.xml'))}
    res_dirs = ([app_res] if os.path.isdir(app_res) else []) + lib_res
    # src/main/java's R ids, for the resources that exist
    exist = defined(res_dirs)
    public = os.path.join(target, 'public-res', 'values')
    os.makedirs(public, exist_ok=True)
    with open(os.path.join(public, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in sorted(tree_ids().items(), key=lambda x: x[1]):
            if value >> 24 != 0x7f or kind == 'anim':  # aapt 0.2 gives type 1 to attr
                continue
            if kind == 'id':  # an id is only a name: every id of those R files stands
                f.write('  <item type="id" name="%s"/>\n' % name)
            elif (kind, name) not in exist:
                continue
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, exist.get((kind, name), name), value))
        f.write('</resources>\n')
    app = manifest_package(os.path.join(main, 'AndroidManifest.xml'))
    extra = sorted((r_packages() | lib_pkgs) - {app, None})
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', framework, '-J', gen,
           '-F', os.path.join(target, 'resources.ap_'), '-S', os.path.join(target, 'public-res')]
    for d in res_dirs:
        cmd += ['-S', d]
    for d in [main] + [os.path.join(unpacked, n) for n in sorted(os.listdir(unpacked))]:
        if os.path.isdir(os.path.join(d, 'assets')):
            cmd += ['-A', os.path.join(d, 'assets')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    # one R with the values; the R of every other package takes them from it by inheritance
    path = os.path.join(gen, *app.split('.'), 'R.java')
    text = re.sub(r'public static final class (\w+)', r'public static class \1', open(path).read())
    # a library reads S_android_X of an attribute that aapt 0.2 left out: it reads the library's own attribute X
    # of that styleable where there is one (androidx.core's ColorStateListItem lStar)
    aliases = ''.join('        public static final int %s_android_%s = styleable.%s_%s;\n' % (st, a, st, a)
                      for st, a in (line.replace('.', '_').split()
                                    for line in open(os.path.join(unpacked, 'dropped.txt')))
                      if re.search(r'int %s_%s\b' % (st, a), text) and not re.search(r'int %s_android_%s\b' % (st, a), text))
    text = text.replace('public static class styleable {\n', 'public static class styleable {\n' + aliases, 1)
    open(path, 'w').write(text)
    kinds = re.findall(r'public static class (\w+)', text)
    for pkg in extra:
        path = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for kind in kinds:
                f.write('    public static final class %s extends %s.R.%s {}\n' % (kind, app, kind))
            f.write('}\n')
    conf = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (os.path.join(main, 'AndroidManifest.xml'), os.path.join(target, 'resources.ap_'), app))


main_()
