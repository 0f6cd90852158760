/*
 * Turns the "name" field of a JSON object into a list of commands. The text is split on semicolons
 * and each piece is classified by a.a; pieces classified as a.b are dropped. Each kept piece
 * stores its type and the quoted arguments found between its first '(' and last ')'. execute only
 * acts when there are exactly three arguments and the first is "tid"; it then passes the other
 * two, if both are non-empty, to an object obtained through com.alipay.sdk classes.
 */
package app.cmd;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.alipay.sdk.m.r.a;

public class CommandParser {
    public a type;
    public String[] arguments;

    public CommandParser(String command, a type){
        this.type = type;
    }

    /**
     * Returns an empty list, never null, for a null object, a missing or empty name, or when no
     * piece is kept.
     */
    public static List<CommandParser> parseCommands(JSONObject comment){
        List<CommandParser> list = new ArrayList<>();
        if(comment == null) return list;
        String name = comment.optString("name","");
        String[] split = splitCommands(name);
        if(split == null) return list;
        for(int i = 0; i < split.length;i++){
            a type = a.a(split[i]);
            if(type != a.b){
                CommandParser cmd = new CommandParser(split[i],type);
                cmd.arguments = extractArguments(split[i]);
                list.add(cmd);
            }
        }
        return list;
    }

    public static String[] splitCommands(String name){
        // Returns null for empty input, which parseCommands treats as no commands. A trailing
        // semicolon adds no empty piece, because String.split drops trailing empty strings.
        return !TextUtils.isEmpty(name) ? name.split(";") : null;
    }

    public static String[] extractArguments(String command){
        List<String> finalData = new ArrayList<>();

        // For example, set('tid', 'x1','y2') has the inner text 'tid', 'x1','y2'. That splits on a
        // quote, comma and quote, with any spaces around the comma, into three parts; trimming and
        // removing the quotes gives tid, x1 and y2.
        int start = command.indexOf('(');
        int end = command.lastIndexOf(')');
        if(start != -1 && end != -1 && end > start){
            String a = command.substring(start+1,end);
            // A limit of -1 keeps trailing empty parts, and empty parentheses still give one empty
            // argument.
            String[] split = a.split("' *, *'",-1);
            for(String s:split){
                s = s.trim();
                s = s.replaceAll("'","");
                s = s.replaceAll("\"","");
                finalData.add(s);
            }
            return finalData.toArray(new String[0]);
        }
        // Returns null when there is no '(', no ')', or the ')' comes before the '('.
        return null;
    }

    public a getType() {
        return type;
    }

    public String[] getArguments() {
        return arguments;
    }

    public static void execute(CommandParser cmd){
        String[] arguments = cmd.getArguments();
        if(arguments.length != 3){
            return;
        }
        if(TextUtils.equals("tid",arguments[0])){
            com.alipay.sdk.m.t.a proxy = com.alipay.sdk.m.t.a.a(com.alipay.sdk.m.s.b.d().b());
            if(!TextUtils.isEmpty(arguments[1]) && !TextUtils.isEmpty(arguments[2])){
                proxy.a(arguments[1],arguments[2]);
            }
        }
    }
}
