#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the Android libraries' classes on the class path
# (target/classes, target/test-classes), makes the R classes and the resource table with aapt,
# and links the sources that are built (src/main/java less pending.txt) into
# target/generated-sources/app.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar

# The sources in the build: every file of src/main/java that pending.txt does not list.
rm -rf $T/generated-sources/app; mkdir -p $T/generated-sources/app
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^\s*\(#\|$\)' pending.txt | sed 's#^src/main/java/##' | sort > $T/pending-sources.txt || true
comm -23 $T/all-sources.txt $T/pending-sources.txt | while read -r f; do
  mkdir -p "$T/generated-sources/app/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/generated-sources/app/$f"
done

[ -s $T/android-attrs.txt ] || aapt dump resources /usr/share/android-framework-res/framework-res.apk | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > $T/android-attrs.txt
# Unzip the libraries once for a given list of them.
stamp=$(ls $T/libs/main $T/libs/test | md5sum | cut -d' ' -f1)
res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in $T/libs/$scope/*; do
    case $f in
      *.jar) [ -f $T/libs.stamp ] && [ "$(cat $T/libs.stamp)" = $stamp ] || (cd $out && unzip -qo "$f" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true) ;;
      *.aar)
        d=$T/aar/$(basename "$f" .aar)
        if ! [ -f $T/libs.stamp ] || [ "$(cat $T/libs.stamp)" != $stamp ]; then
          rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
          [ -f "$d/classes.jar" ] && (cd $out && unzip -qo "$d/classes.jar" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true)
          for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $out && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true); done
          if [ -d "$d/res" ]; then
            # This aapt reads API 29's framework and no aapt2 shorthand: drop the -v30+ folders
            # (but layouts: Glance's API 31+ layouts use only API 29's attributes),
            # put in each @macro its value, declare ids where layouts use them, spell <id name=".."/>
            # the long way, drop attrs named twice in one styleable, formats given to android: attrs,
            # and android: attrs newer than API 29.
            python3 - "$d/res" "$T/android-attrs.txt" <<'PY'
import os, re, shutil, sys
res = sys.argv[1]
known = set(open(sys.argv[2]).read().split())
for d in os.listdir(res):
    if re.search(r'-v(3[0-9])\b', d) and not d.startswith('layout-'): shutil.rmtree(os.path.join(res, d))
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p).read()):
        macros[m.group(1)] = m.group(2).strip()
def fix(p, s):
    s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if '/values' not in p:
        return s.replace('"@id/', '"@+id/')
    s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<macro [^>]*>[^<]*</macro>|<macro [^>]*/>', '', s)
    s = re.sub(r'<dimen name="(\w+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    s = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in known else '', s)
    s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', s)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', one, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
for p in files:
    s = open(p).read(); t = fix(p, s)
    if t != s: open(p, 'w').write(t)
PY
          fi
        fi
        if [ -s "$d/R.txt" ]; then
          pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
          [ -d "$d/res" ] && res+=(-S "$d/res")
        fi ;;
    esac
  done
done
# javac rejects compose-runtime's ComposerImpl ("undeclared type variable: T": two private fields
# carry a generic signature naming a type variable the class does not declare), so Java code
# could not name it. Drop those fields' Signature attributes (metadata only; Kotlin reads its own).
python3 - $T/classes/androidx/compose/runtime/ComposerImpl.class <<'PY'
import struct, sys
p = sys.argv[1]; b = open(p, 'rb').read(); i = 10; n = struct.unpack('>H', b[8:10])[0]; utf = {}; k = 1
while k < n:
    t = b[i]
    if t == 1:
        l = struct.unpack('>H', b[i+1:i+3])[0]; utf[k] = b[i+3:i+3+l]; i += 3 + l
    else:
        i += {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[t]
    k += 2 if t in (5, 6) else 1
i += 6; i += 2 + 2 * struct.unpack('>H', b[i:i+2])[0]
out = bytearray(b[:i]); fc = struct.unpack('>H', b[i:i+2])[0]; out += b[i:i+2]; i += 2
for _ in range(fc):
    out += b[i:i+6]; ac = struct.unpack('>H', b[i+6:i+8])[0]; i += 8; keep = []
    for _ in range(ac):
        name, l = struct.unpack('>HI', b[i:i+6]); a = b[i:i+6+l]; i += 6 + l
        if utf.get(name) == b'Signature' and b'TT;' in utf.get(struct.unpack('>H', a[6:8])[0], b''): continue
        keep.append(a)
    out += struct.pack('>H', len(keep)) + b''.join(keep)
out += b[i:]
if bytes(out) != b: open(p, 'wb').write(out)
PY
echo $stamp > $T/libs.stamp
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.zalnorio.fakegps
P
