/*
 * Singleton that maps chat actions to HTTP calls. Each method resolves a fixed path through
 * RuntimeData.getURL, builds NameValuePair parameters or a query string, and passes them to
 * HTTPCaller with a result class and the caller's callback. For outgoing messages, the ChatMsgDM
 * content type decides which fields are sent: text content, audio file URL and duration, or image
 * file URL and size. No state is kept between calls.
 */
package app.api2;

import android.text.TextUtils;

import app.api.ChatMsgApi;

import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.net.HTTPCaller;
import com.app.model.net.NameValuePair;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.ChatP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.ChatMsgs;
import com.app.model.protocol.bean.Image;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

public class ChatApi
  implements ChatMsgApi
{
  public static ChatApi instance;

  public static ChatApi getInstance()
  {
    if (instance == null)
      instance = new ChatApi();
    return instance;
  }

  /**
   * Posts the ids string as given to /api/chats/read_receipt, with the extra HTTPCaller flag set
   * to true.
   */
  @Override
  public void deleteMessage(String ids, RequestDataCallback<GeneralResultP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/read_receipt");
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("ids", ids));
    HTTPCaller.Instance().post(GeneralResultP.class, url, params, callback, true);
  }

  /**
   * The query is built by hand, and from is appended without encoding. Example: from "chat" and
   * userId 7 give ".../abilities?from=chat&user_id=7"; an empty from gives "...?user_id=7".
   */
  @Override
  public void fetchAbilities(String from, int userId, RequestDataCallback<AbilitiesP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/users/abilities");
    if (!TextUtils.isEmpty(from))
      url = url + "?from=" + from + "&";
    else
      url = url + "?";
    HTTPCaller.Instance().get(AbilitiesP.class, url + "user_id=" + userId, callback);
  }

  /**
   * Posts id to /api/chats/recall and parses the reply as a Chat.
   */
  @Override
  public void fetchChat(String id, RequestDataCallback<Chat> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/recall");
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("id", id));
    HTTPCaller.Instance().post(Chat.class, url, params, callback);
  }

  @Override
  public void fetchMenu(RequestDataCallback<MenuListP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/menu");
    HTTPCaller.Instance().get(MenuListP.class, url, callback);
  }

  /**
   * Posts user_id to /api/chats/delete, parsed as a BaseProtocol, with the extra flag false.
   */
  @Override
  public void markRead(String userId, RequestDataCallback<BaseProtocol> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/delete");
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("user_id", userId));
    HTTPCaller.Instance().post(BaseProtocol.class, url, params, callback, false);
  }

  /**
   * The user id is sent as a decimal string; type is added only when non-empty.
   */
  @Override
  public void reportMessage(int userId, String status, String type, RequestDataCallback<GeneralResultP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/input_status");
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("user_id", userId+""));
    params.add(new NameValuePair("status", status));
    if (!TextUtils.isEmpty(type))
      params.add(new NameValuePair("type", type));
    HTTPCaller.Instance().post(GeneralResultP.class, url, params, callback, true);
  }

  @Override
  public void saveChatMsg(ChatMsgDM message, RequestDataCallback<Chat> callback)
  {
    // A recalled message returns here with no request and no callback.
    if (message.isRecall())
      return;
    String url = RuntimeData.getInstance().getURL("/api/chats/create");
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("user_id", message.getReceiver().getId()+""));
    params.add(new NameValuePair("content_type", message.getContent_type()));
    // Content types other than text, audio and image send only user_id, content_type and, if set,
    // local_id.
    if (message.isText())
    {
      params.add(new NameValuePair("content", message.getTextContent()));
    }
    else if (message.isAudio())
    {
      Audio audio = message.getAudio();
      params.add(new NameValuePair("file_oss_url", audio.getFile_oss_url()));
      params.add(new NameValuePair("duration", audio.getDuration()+""));
    }
    else if (message.isImage())
    {
      Image image = message.getImage();
      params.add(new NameValuePair("file_oss_url", image.getFile_oss_url()));
      params.add(new NameValuePair("size", image.getSize()));
    }
    if (message.getLocalId() != null)
      params.add(new NameValuePair("local_id", message.getLocalId()+""));
    HTTPCaller.Instance().post(Chat.class, url, params, callback);
  }

  /**
   * Maps each message the same way saveChatMsg does, but into ChatMsgs objects. These are sent as
   * one JSON array under "chats" in a single POST. Recalled messages are not filtered out here.
   */
  @Override
  public void syncMessages(List<ChatMsgDM> messages, RequestDataCallback<ChatP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/batch_create");
    ArrayList chats = new ArrayList();
    for (int i = 0; i < messages.size(); i++)
    {
      ChatMsgDM message = messages.get(i);
      ChatMsgs chat = new ChatMsgs();
      chat.setUser_id(message.getReceiver().getId() + "");
      chat.setContent_type(message.getContent_type());
      if (message.isText())
      {
        chat.setContent(message.getTextContent());
      }
      else if (message.isAudio())
      {
        Audio audio = message.getAudio();
        chat.setFile_oss_url(audio.getFile_oss_url());
        chat.setDuration(audio.getDuration() + "");
      }
      else if (message.isImage())
      {
        Image image = message.getImage();
        chat.setFile_oss_url(image.getFile_oss_url());
        chat.setSize(image.getSize());
      }
      if (message.getLocalId() != null) {
        chat.setLocal_id(message.getLocalId() + "");
      }
      // The id is the message's position in the list, so the third message gets id 2.
      chat.setId(i);
      chats.add(chat);
    }
    List<NameValuePair> params = new ArrayList<>();
    params.add(new NameValuePair("chats", JsonUtil.toJSONString(chats)));
    HTTPCaller.Instance().post(ChatP.class, url, params, callback);
  }

  /**
   * Posts the ids string to /api/chats/report, with the extra HTTPCaller flag set to false.
   */
  @Override
  public void updateStatus(String ids, RequestDataCallback<GeneralResultP> callback)
  {
    String url = RuntimeData.getInstance().getURL("/api/chats/report");
    ArrayList params = new ArrayList();
    params.add(new NameValuePair("ids", ids));
    HTTPCaller.Instance().post(GeneralResultP.class, url, params, callback, false);
  }
}
