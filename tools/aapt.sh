#!/bin/sh
# Unpacks the AAR libraries that Maven copied into target/aar, puts their classes beside ours,
# has aapt compile the resources and write R for the app and for every library package, and aidl
# write the Java of the AIDL interfaces beside R.
set -e
cd "$(dirname "$0")/.."
out=target; res_args=""; pkgs=""
mkdir -p $out/classes $out/generated-sources/r $out/aar-x
for aar in $out/aar/*.aar; do
  d=$out/aar-x/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "../../../$aar" classes.jar AndroidManifest.xml res 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd $out/classes && jar xf "../../$d/classes.jar")
  if [ -d "$d/res" ]; then
    # aapt reads an id as <item type="id">, not the short <id> tag of newer libraries
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res_args="$res_args -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs${pkgs:+:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  --extra-packages "mdm.client.core:$pkgs" -F $out/resources.ap_
for f in src/main/aidl/*/*.aidl; do aidl -Isrc/main/aidl -o $out/generated-sources/r "$f"; done
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.pelmerio.mdm.mkadosh
EOF
