#!/usr/bin/env bash
# Android resources under Maven: unpacks the AARs given as arguments (their classes, and the jars in their
# libs/, into target/classes; their res/ to aapt), then Debian's aapt makes R.java for the app package and for
# every library package, and the resource APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
gen=$out/generated-sources/r
mkdir -p "$out/aar" "$gen" "$out/classes"
res=(-S src/main/res)
pkgs=(com.briletec.libapparch com.briletec.libappshell com.briletec.libappwall com.briletec.libads)
pkgs+=(com.huawei.openalliance.adscore) # lib: the Huawei ads kit stand-in's strings
for f in "$@"; do
  [[ $f == *.aar ]] || continue
  d=$out/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # aapt v1 knows <item type="id"> but not the newer <id> tag
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # exit code 1 is a warning (Bugly's classes.jar is empty: its classes are in libs/)
    [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$out/classes" || [ $? = 1 ]; }
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # these packages keep the R classes of the repo, with the original ids (res/values/public.xml)
  case $p in androidx.cardview|androidx.lifecycle.viewmodel.savedstate) continue ;; esac
  pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
