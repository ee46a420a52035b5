#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs through Debian's aapt (package aapt,
# its -I the framework-res.apk of package android-framework-res), writes the resource apk and the
# manifest that Robolectric loads (com/android/tools/test_config.properties), and writes R for the
# app, for every package whose R the code imports, and for each AAR package.
# It first unpacks the AARs that dependency:copy put in target/aar.
# Usage: tools/resources.sh <maven build directory>
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# Packages of the app's own modules whose R the code imports.
app_packages="anc.feature.registration com.beltarix.basic.fitness com.pelvivio.calendarcomponent
com.pelvivio.center com.pelvivio.facility com.pelvivio.lib.arch com.pelvivio.lib.biz.chat
com.pelvivio.lib.chat com.pelvivio.lib.product.core com.pelvivio.link.agency com.pelvivio.link.category
com.pelvivio.link.challenge com.pelvivio.link.common com.pelvivio.link.common.feature com.pelvivio.link.login
com.pelvivio.link.my.account com.pelvivio.link.notification com.pelvivio.link.photo com.pelvivio.networkmodule"

# Unpack each AAR that dependency:copy put in $out/aar (again when the AAR is newer).
for file in "$out"/aar/*.aar; do
  dir=${file%.aar}
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    # aapt (v1) reads neither <id name=".."/> nor a format on an android: attribute in a styleable.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # nor an @id/ that no file declares before it
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done

res_dirs=(-S "$top/src/main/res")
packages=$(echo $app_packages)
for aar in "$out"/aar/*/; do
  [ -d "$aar/res" ] && res_dirs+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages $pkg"
done
extra=$(echo $packages | tr ' ' '\n' | sort -u | tr '\n' ':' | sed 's/:$//')

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res_dirs[@]}" -I "$framework" \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"

mkdir -p "$out/assets"
cat > "$out/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.pelvivio.link
EOF
