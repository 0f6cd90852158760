#!/bin/bash
# Unpacks each library archive (.aar): its classes join the build's classes, its resources are compiled with the app's.
# aapt writes an R class for the app's package and for each package whose code imports an R, and for each library
# package, and the resource apk that Robolectric reads; the R classes are compiled here, so the sources' own R
# fragments (R.java, R$id.java, ..., R.2.java) stay out of the build.
# A library built on the old support library (its classes name android.support.*, as refresh-layout-kernel's do) is
# first jetified (Jetify.java, with the jetifier on the classpath given as $3), as the Android build does.
set -e
aar=$1; out=$2; jcp=$3; gen="$out/generated-sources/r"
S=(); pk=(com.ali.login com.app.base com.app.base.alipay com.app.calldialog com.app.core com.app.player
  com.braletia.chatinput com.bravatro.assemble com.bravatro.giftanim com.bravatro.pelsaro com.cyretor.ranking
  com.example.unifypay com.flyco.tablayout com.maning.mndialoglibrary com.pelsaro.add_commond_word com.pelsaro.album
  com.pelsaro.bindingphonenumber com.pelsaro.call_record com.pelsaro.chat com.pelsaro.chatlist com.pelsaro.commond_words
  com.pelsaro.dynamiclist com.pelsaro.editinfo com.pelsaro.feedback com.pelsaro.friendship com.pelsaro.guardian
  com.pelsaro.login com.pelsaro.mysetting com.pelsaro.nearby com.pelsaro.newssteward com.pelsaro.perfectinformation
  com.pelsaro.person com.pelsaro.ranks com.pelsaro.realnameauth com.pelsaro.recommend com.pelsaro.report
  com.pelsaro.share com.pelsaro.telrinex com.pelsaro.userdetail com.pelsaro.video_home com.pelsaro.yuanfen
  com.yuanfen.widget.webwidget)
for f in "$aar"/*.aar; do
  d="${f%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  case "$(basename "$f")" in androidx.*|com.google.android.material.*) ;; *)
    if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -qa 'android/support/'; then
      j="$out/jetified/$(basename "$f")"; mkdir -p "$out/jetified"; rm -f "$j"
      java -cp "$jcp" "$(dirname "$0")/Jetify.java" "$f" "$j"
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$j")
    fi;;
  esac
  [ -f "$d/classes.jar" ] && (cd "$out/classes" && jar xf "$d/classes.jar")
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); pk+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
# Libraries that only the tests use (androidx.test's monitor, which Robolectric loads): classes into the test classes.
mkdir -p "$out/test-classes"
for f in "$aar-test"/*.aar; do
  [ -f "$aar/$(basename "$f")" ] && continue
  d="${f%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  [ -f "$d/classes.jar" ] && (cd "$out/test-classes" && jar xf "$d/classes.jar")
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${pk[*]}")"
javac -nowarn -d "$out/classes" $(find "$gen" -name R.java)
