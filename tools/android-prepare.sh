#!/usr/bin/env bash
# Android part of the Maven build (called by exec-maven-plugin in generate-sources).
#  1. puts every AAR's classes.jar and libs/*.jar on the class path: main AARs into
#     target/classes, test-only AARs into target/test-classes (jetified first if they still
#     name android.support classes);
#  2. runs aapt (v1, Debian) over src/main/res + every AAR's res/ (assets likewise): R.java for
#     the app package and, via --extra-packages, for each AAR's package; the same run writes the
#     resource apk that Robolectric loads;
#  3. writes com/android/tools/test_config.properties for Robolectric;
#  0. first mirrors src/main/java, less the files named in not-built.txt, into target/app-src,
#     the tree that kotlinc and javac compile.
# Usage: android-prepare.sh <basedir> <builddir> <app-package>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-prepare: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

AAR_MAIN=$OUT/aar/main; AAR_TEST=$OUT/aar/test; TOOLS=$OUT/android-tools
GEN=$OUT/generated-sources/r; ANDROID=$OUT/android
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$GEN" "$ANDROID/jetified"

# --- mirror the sources to build ----------------------------------------------------------
rm -rf "$OUT/app-src"; mkdir -p "$OUT/app-src"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$ANDROID/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/not-built.txt" | sed 's#^src/main/java/##' | sort -u > "$ANDROID/not-built.txt"
comm -23 "$ANDROID/all-sources.txt" "$ANDROID/not-built.txt" | while IFS= read -r f; do
  mkdir -p "$OUT/app-src/$(dirname "$f")"; cp -p "$BASE/src/main/java/$f" "$OUT/app-src/$f"
done

# --- 0. unzip the AARs that maven-dependency-plugin copied into aar/main and aar/test -----
for a in "$AAR_MAIN"/*.aar "$AAR_TEST"/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # AAR resources are written for aapt2; make them readable for aapt (v1):
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr name="android:foo" format=".."/> -> <attr name="android:foo"/>  (framework attrs keep their format)
    #  <dimen name="x">30%</dimen>            -> <item type="dimen" format="fraction" name="x">30%</item>
    #  (and, below, "@id/x" -> "@+id/x" outside values/, and no res dir qualified -v30 or higher)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")}{$1$2}g;
        s{(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
        s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
      ' {} +
    #  forward references: aapt (v1) wants "@+id/x" where x is first used before it is declared
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{="\@id/}{="\@+id/}g' {} +
    #  resources for API 30+ may name framework attrs/colors that API 29's framework-res lacks
    #  (material 1.6.0 values-v31: @android:color/system_neutral1_*); the unqualified ones serve instead
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    fi
  fi
done

# --- 1. classes -------------------------------------------------------------------------
jars_of() { local d=$1; [ -f "$d/classes.jar" ] && echo "$d/classes.jar"; ls "$d"/libs/*.jar 2>/dev/null || true; }
support_refs() { unzip -p "$1" '*.class' 2>/dev/null | grep -ao 'android/support/[A-Za-z0-9/_$]*' | sort -u || true; }
# android.support.* classes that some AAR really ships (androidx.core keeps a few such names)
all_jars=$(for d in "$AAR_MAIN"/*/ "$AAR_TEST"/*/; do [ -d "$d" ] && jars_of "$d"; done)
for j in $all_jars; do unzip -Z1 "$j" 2>/dev/null | sed -n 's#^\(android/support/.*\)\.class$#\1#p'; done | sort -u > "$ANDROID/support-defined.txt"
put_jar() { # <jar> <dest>: jetify if it names android.support classes that no AAR ships, then unzip
  local jar=$1 dest=$2 missing
  missing=$(support_refs "$jar" | comm -23 - "$ANDROID/support-defined.txt")
  if [ -n "$missing" ]; then
    local out="$ANDROID/jetified/$(echo "$jar" | md5sum | cut -c1-8)-$(basename "$jar")"
    if [ ! -f "$out" ] || [ "$jar" -nt "$out" ] || [ "$BASE/tools/jetifier-rules.txt" -nt "$out" ]; then
      java -cp "$TOOLS/*" org.pantsbuild.jarjar.Main process "$BASE/tools/jetifier-rules.txt" "$jar" "$out"
    fi
    missing=$(support_refs "$out" | comm -23 - "$ANDROID/support-defined.txt")
    if [ -n "$missing" ]; then
      echo "android-prepare: WARNING $jar still names missing android.support classes (add rules to tools/jetifier-rules.txt):" >&2
      echo "$missing" | head -20 >&2
    fi
    jar=$out
  fi
  unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
}
for d in "$AAR_MAIN"/*/; do
  [ -d "$d" ] || continue
  for j in $(jars_of "$d"); do put_jar "$j" "$OUT/classes"; done
done
for d in "$AAR_TEST"/*/; do
  [ -d "$d" ] || continue
  [ -d "$AAR_MAIN/$(basename "$d")" ] && continue      # already on the main class path
  for j in $(jars_of "$d"); do put_jar "$j" "$OUT/test-classes"; done
done

# --- 2. aapt --------------------------------------------------------------------------------
# -S order = precedence: the app's res first, then each AAR's res (aapt keeps the first definition).
# --extra-packages: an R class for each AAR package whose R.txt names resources (an empty R.txt
# means the library's code uses no R class); aapt writes the full symbol set into each of them.
res_args=(-S "$BASE/src/main/res"); asset_args=(); pkgs=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
for d in "$AAR_MAIN"/*/; do
  [ -d "$d" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && { [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "${d%/}/assets"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# skip aapt when no input changed, so that R.java keeps its time stamp
stamp="$ANDROID/aapt.stamp"; sig="${res_args[*]} ${asset_args[*]} $extra"
if [ -f "$stamp" ] && [ -f "$ANDROID/resources.ap_" ] && [ "$(cat "$stamp")" = "$sig" ] \
   && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$AAR_MAIN" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "android-prepare: resources unchanged, aapt skipped"
else
  rm -rf "$GEN"; mkdir -p "$GEN"
  "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
    -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" \
    -F "$ANDROID/resources.ap_"
  echo "$sig" > "$stamp"
fi

# --- 3. Robolectric -----------------------------------------------------------------------
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$ANDROID/resources.ap_
android_custom_package=$APP_PKG
PROPS
