#!/bin/bash
# Runs in Maven's initialize phase, after the AARs are copied into target/aar-files:
#  1. copies src/main/java less the files in build/left-out.txt and the .N.java files (kept apart) to target/build-src;
#  2. puts each AAR's classes on the class path (unzipped into target/classes);
#  3. links the app's and the libraries' resources with Debian's aapt: R classes and the
#     resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${PREP_TARGET:-target}
mkdir -p $T/classes/com/android/tools
rm -rf $T/build-src && mkdir -p $T/build-src
tar -C src/main/java -cf - --exclude-from=build/left-out.txt --exclude='*.[0-9].java' . | tar -C $T/build-src -xf -

for f in $T/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # aapt v1 reads ids declared as <item type="id">, not as <id>
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
done
RES=()
PKGS=()
for aar in $T/aars/*/; do
  mark=$T/classes/.unzipped-$(basename "$aar")
  if [ -f "$aar/classes.jar" ] && [ ! -f "$mark" ]; then
    unzip -qo "$aar/classes.jar" -d $T/classes
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $T/classes; done
    # SmartRefreshLayout ships for the support library: convert it to AndroidX (build/Jetify.java)
    if [[ "$aar" == */refresh-* ]]; then
      ASM=$HOME/.m2/repository/org/ow2/asm
      java -cp $ASM/asm/9.11.1/asm-9.11.1.jar:$ASM/asm-commons/9.11.1/asm-commons-9.11.1.jar build/Jetify.java $T/classes/com/scwang
    fi
    touch "$mark"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES+=(-S "$aar/res")
  fi
  if [ -n "$pkg" ] && { [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; }; then PKGS+=("$pkg"); fi
done
PKGS+=($(grep -v '^#' build/r-packages.txt))
EXTRA=$(IFS=:; echo "${PKGS[*]}")

FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$EXTRA" \
  -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.peltalio.browser
PROPS
