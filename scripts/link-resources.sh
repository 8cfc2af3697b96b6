#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to aar-files/ (its classes.jar and libs/*.jar into aar-classes/,
# copied into classes/ for the compiler),
# then links src/main/res with every AAR's res against Debian's framework-res.apk (aapt):
# writes and compiles R.java for the app and for each library package, a resource APK, and the
# test_config.properties through which Robolectric reads them.
set -euo pipefail
out=$1
asm=${2:-}
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/aars" "$out/aar-classes" "$out/classes"
for file in "$out"/aar-files/*.aar; do
    dir="$out/aars/$(basename "$file" .aar)"
    [ -d "$dir" ] && [ "$dir" -nt "$file" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/aar-classes"
    done
    # SmartRefreshLayout is published against the support library: give its classes AndroidX names
    if [[ "$(basename "$dir")" == refresh-* ]]; then
        mkdir -p "$dir/jetified" && unzip -qo "$dir/classes.jar" -d "$dir/jetified"
        java -cp "$asm" "$top/scripts/Jetify.java" "$dir/jetified"
        cp -r "$dir/jetified/." "$out/aar-classes/"
    fi
    # Debian's aapt knows no <id name=".."/> tag: write it as <item type="id" .../>
    find "$dir" -path '*/res/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir"
done
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S "$top/src/main/res")
packages=()
for aar in "$out"/aars/*/; do
    [ -f "$aar/AndroidManifest.xml" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res_args+=(-S "$aar/res")
    [ -n "$pkg" ] && packages+=("$pkg")
done
cp -r "$out/aar-classes/." "$out/classes/"
# the stand-ins in stubs/ for the picker and the image picker read their R from the app's resources
packages+=(com.bigkoo.pickerview com.zhihu.matisse)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.alveren.sprout' | paste -sd: -)
gen="$out/generated-sources/r.$$"
mkdir -p "$gen" "$out/test-classes/com/android/tools"
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" \
    -F "$out/resources.ap_.$$"
rm -rf "$out/generated-sources/r" && mv "$gen" "$out/generated-sources/r"
mv "$out/resources.ap_.$$" "$out/resources.ap_"
# the R classes are compiled here, not from a source root: the first commit's ids-only
# com/alveren/sprout/R.java stays excluded from the app's sources under the same name
find "$out/generated-sources/r" -name R.java > "$out/r-files.txt"
javac -nowarn --release 11 -encoding UTF-8 -d "$out/classes" @"$out/r-files.txt"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.alveren.sprout
PROPS
