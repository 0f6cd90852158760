/*
 * Loads emoticon definitions from an XML document, along with their images. It reads from the
 * plugin's file directory when PluginProvider has a plugin, and from the app's assets otherwise.
 * loadEmoticons picks the source, records its base directory in basePath and turns each Emoticon
 * element into an Emoticon; getEmoticonMap indexes that list by key and keeps the map in a static
 * field. With a plugin present, loadBitmap builds file paths from basePath, so emoticons must be
 * loaded before images are read from plugin files.
 */
package app.emoticon;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.plugin.PluginB;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.model.Emoticon;
import app.player.PluginProvider;

public class EmoticonLoader {
    /**
     * Static cache shared by all callers, reused only while non-empty, so an empty result is
     * rebuilt on each getEmoticonMap call.
     */
    public static Map<String,Emoticon> emoticonMap;
    public static List<Emoticon> emoticons;
    /**
     * Stays empty until loadEmoticons passes its cache check, which is why plugin image loading
     * depends on that call having run.
     */
    public static String basePath="";

    /**
     * Returns null when the plugin file is absent or reading fails; the plugin-or-assets choice is
     * made again on every call, and finally closes whichever stream was opened.
     */
    public static Bitmap loadBitmap(Context context,String name){
        InputStream input=null;
        try{
            if(PluginProvider.getInstance().getPlugin()!=null){
                String path=basePath+"/"+name;
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }
                FileInputStream fileInput = new FileInputStream(file);
                input=fileInput;
            }else{
                AssetManager asset=context.getAssets();
                input = asset.open(name);
            }
            return BitmapFactory.decodeStream(input);
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            if(input!=null){
                try{
                    input.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public static Map<String,Emoticon> getEmoticonMap(Context context){
        if(emoticonMap!=null&&emoticonMap.size()>0){
            return emoticonMap;
        }
        emoticonMap=new HashMap<String, Emoticon>();
        // A later emoticon with the same key replaces the earlier one in the map.
        for(Emoticon emoticon:loadEmoticons(context,"")){
            emoticonMap.put(emoticon.getKey(),emoticon);
        }
        return emoticonMap;
    }

    public static List<Emoticon> loadEmoticons(Context context,String file){
        if(emoticons!=null&&emoticons.size()>0){
            return emoticons;
        }
        PluginB plugin=PluginProvider.getInstance().getPlugin();
        // basePath is recomputed on every call that gets past the cache check, so it follows the
        // plugin state at that moment.
        if(plugin==null) {
            basePath="file:///android_asset";
        }else{
            basePath=plugin.getFilePath();
        }
        String filePath=basePath+"/"+file;
        List<Emoticon> emoticons=new ArrayList<Emoticon>();
        InputStream input=null;
        try{
            if(plugin!=null){
                File f = new File(filePath);
                // A missing plugin file yields an empty list rather than an error.
                if (!f.exists()) {
                    return emoticons;
                }
                FileInputStream fileInput = new FileInputStream(f);
                input=fileInput;
            }else {
                AssetManager asset = context.getAssets();
                input = asset.open(file);
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // 禁止 DOCTYPE,防止外部实体注入
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // 解析器不支持该特性时照常解析
            }
            DocumentBuilder builder= factory.newDocumentBuilder();
            Document document = builder.parse(input); //获取到document 对象
            Element root =  document.getDocumentElement();
            // getElementsByTagName searches all descendants of the root, not only direct children,
            // so nested Emoticon elements are included too.
            NodeList nodes = root.getElementsByTagName("Emoticon");
            int count=nodes.getLength();
            for(int i=0;i<count;i++){
                Element element=(Element)nodes.item(i);
                String tag=element.getAttribute("");
                // Per the DOM API, a missing attribute comes back as an empty string, never null,
                // so the constructor never receives null here.
                String pattern=element.getAttribute("Tag");
                String image=element.getAttribute("File");
                Emoticon emoticon=new Emoticon(tag,pattern,""+image);
                emoticons.add(emoticon);
            }


        }catch(IOException e){
            // An I/O, configuration or parse failure is logged and the list is returned as it
            // stands, which is empty because these exceptions arise before the loop adds entries.
            e.printStackTrace();
        }catch (ParserConfigurationException e){
            e.printStackTrace();
        }catch (SAXException e){
            e.printStackTrace();
        }finally{
            if(input!=null){
                try{
                    input.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }

        return emoticons;
    }

}
