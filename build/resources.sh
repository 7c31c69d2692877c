#!/usr/bin/env bash
# The build's resource step (run by Maven in generate-sources):
# unpacks each AAR of target/aars, mends the two aapt2-only spellings in their res for aapt v1,
# links src/main/res, the stubs' res and every AAR's res with Debian's aapt against
# framework-res.apk, compiles the R classes it writes into target/classes, puts each AAR's
# classes.jar there (the test-only AARs' into target/test-classes) and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/gen
mkdir -p $t/aar $t/gen $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res)
for d in stubs/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
pkgs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    monitor|espresso-idling-resource) out=$t/test-classes ;;
    *) out=$t/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
    pkgs+=("$pkg")
  fi
done
for d in stubs/*/res; do
  [ -f "$(dirname "$d")/package" ] && pkgs+=("$(cat "$(dirname "$d")/package")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
if ! aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $fw -J $t/gen -F $t/resources.ap_ --extra-packages "$extra" > $t/aapt.log 2>&1; then
  grep -v "^warning" $t/aapt.log >&2; exit 1
fi
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=prince.tv.proo
PROPS
