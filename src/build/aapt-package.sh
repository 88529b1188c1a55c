#!/usr/bin/env bash
# Usage: aapt-package.sh <basedir> <buildDir> <framework-res.apk> <patched aapt home>
# Expects maven-dependency-plugin copy-dependencies to have copied every AAR into <buildDir>/aar-files/
set -euo pipefail
BASE="$1"; OUT="$2"; FRAMEWORK="$3"; AAPT="$4/out/aapt"
# the patched aapt is built once per machine, then reused
[ -x "$AAPT" ] || bash "$BASE/src/build/make-patched-aapt.sh" "$4"
AARS="$OUT/aars"; CLASSES="$OUT/classes"; GEN="$OUT/generated-sources/r"
mkdir -p "$CLASSES" "$GEN" "$AARS"
for a in "$OUT"/aar-files/*.aar; do
  d="$AARS/$(basename "$a" .aar)"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip -qo "$a" -d "$d"
    # aapt v1 does not know the aapt2 shorthand <id name="x"/> (lifecycle, savedstate ...)
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
done
# packages whose R is committed in src/main/java: never generate them
SKIP=" com.ralrinix.carzu com.base.frame cn.alvonor.floatingeditor "
RES_ARGS=(); PKGS=()
for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  d="${d%/}"
  # 1. classes for javac / surefire: unpack classes.jar + libs/*.jar into target/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$CLASSES"
  done
  # 2. resources + package name (for an R class) of each library
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [[ "$SKIP" != *" $pkg "* ]] && [[ " ${PKGS[*]:-} " != *" $pkg "* ]]; then PKGS+=("$pkg"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"
set +x
# the committed R.java files are the source of truth for these packages
for p in $SKIP; do rm -f "$GEN/${p//.//}/R.java"; done
