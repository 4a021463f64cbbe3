#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR (direct and transitive) to target/aar-files/{main,test}.
#  1. unpacks each AAR to target/aars/{main,test}/<groupId.artifactId>/
#  2. extracts the AARs' classes.jar (and libs/*.jar) into target/classes (main AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor), so they are
#     on javac's and surefire's class path (Maven puts no AAR on a class path).
#  3. runs Debian's aapt over src/main/res + every AAR's res/, writing R.java for the app
#     package and, with --extra-packages, for every library package that has resources,
#     all with the same ids, and a binary resource APK for Robolectric.
#  4. writes com/android/tools/test_config.properties (Robolectric's build-system API).
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:-$BASEDIR/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

unpack_set() { # $1 = main|test, $2 = class output dir
  local set=$1 classes=$2 f name dir j
  mkdir -p "$TARGET/aars/$set" "$classes"
  for f in "$TARGET/aar-files/$set"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    dir="$TARGET/aars/$set/$name"
    # re-extract only when the .aar is newer than what was extracted before
    if [ ! -f "$dir/.stamp" ] || [ "$f" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$f" -d "$dir"
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
      done
      touch "$dir/.stamp"
    fi
  done
}

unpack_set main "$TARGET/classes"
unpack_set test "$TARGET/test-classes"

# ---- resources ----
GEN="$TARGET/generated-sources/r"
OUT="$TARGET/android"
mkdir -p "$GEN" "$OUT"

RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for dir in "$TARGET"/aars/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  # a library needs its R class when its R.txt lists symbols
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # the app keeps its own copy of android.support.transition.R in src/main/java
    [ -n "$pkg" ] && [ "$pkg" != android.support.transition ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")

# skip aapt when nothing it reads changed since the last run (keeps R.java, so javac can skip too)
APK="$OUT/resources.ap_"
if [ -f "$APK" ] && [ -d "$GEN" ] \
   && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" "${ASSET_ARGS[@]:1}" "$0" "$TARGET"/aars/main/*/.stamp -newer "$APK" -print -quit)" ]; then
  echo "prepare-android: resources up to date"
else
rm -rf "$GEN" "$APK"; mkdir -p "$GEN"
trap 'rm -f "$APK"' ERR   # never leave a half-made APK that would count as up to date
"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
fi

# ---- Robolectric build-system API ----
CFG="$TARGET/test-classes/com/android/tools"
mkdir -p "$CFG"
NEW_CFG="android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_"
if [ "$(cat "$CFG/test_config.properties" 2>/dev/null)" != "$NEW_CFG" ]; then
  printf '%s\n' "$NEW_CFG" > "$CFG/test_config.properties"
fi
echo "prepare-android: $(ls "$TARGET"/aars/main | wc -l) main AARs, $(ls "$TARGET"/aars/test | wc -l) test AARs, R for: ${EXTRA//:/ }"
