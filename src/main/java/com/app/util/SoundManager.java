/*
 * A facade that forwards each call to the AudioRecorder singleton or its audio player and keeps no
 * state of its own. Playback, stopping, volume level and release all go through there. The
 * Context, sent and height parameters are not read by any method here.
 */
package com.app.util;

import android.content.Context;

import audio.AudioRecorder;
import audio.ClosePopupDialog;

/**
*管理音乐播放类
*提供以下功能
* 可调节播放音量等级
* 可中断播放
*/
@Deprecated
public class SoundManager{
	
	/**
	 * Holder builds the instance when the class is first initialized, which is on the first access
	 * to Holder.instance, normally through getInstance.
	 */
	public static class Holder {
		public static SoundManager instance = new SoundManager();

		private Holder() {
		}
	}
	public final static int LEVEL_HEIGHT = 4;  //声音播放很大
	public final static int LEVEL_MIDDLE = 3; 	//声音播放稍大
	public final static int LEVEL_NORMAL = 2;   //声音普通播放
	public final static int LEVEL_LOW = 1;      //声音很小
	public static SoundManager getInstance(){
		return Holder.instance;
	}
     
	/**
	 * Private, so instances come only from Holder.
	 */
	private SoundManager(){
	}
	
	public boolean isCallLevel(){
	     return AudioRecorder.getInstance().getAudioPlayer().isCallLevel();
	}

	public void resetLevel(){
		 AudioRecorder.getInstance().getAudioPlayer().resetLevel();
    }
	
	public void setAudioLevel(int level){
		AudioRecorder.getInstance().getAudioPlayer().setAudioLevel(level);
	}
	
	/**
	 * 释放播放资源
	 */
	public void onDestroy(){
		// This releases the whole AudioRecorder, not only its player.
		AudioRecorder.getInstance().release();
	}
	
	/**
	 * 是否正在播放
	 */
	public boolean isPlaying() {
		return AudioRecorder.getInstance().getAudioPlayer().isPlaying();
	}
	
	/**
	 * 停止播放当前声音
	 */
	public void stopPlay() {
		AudioRecorder.getInstance().stopPlay();
	}
	
	/**
	 * 播放音频
	 * @param asset  上下文（未使用）
	 * @param path 音频路径
	 * @param isVoiceMessage 是否为语音信息
	 * @param level 音量等级
	 */
	public void playAssetsAudio(Context asset,String path,boolean isVoiceMessage,int level) {
		AudioRecorder.getInstance().playAssetsAudio(path,isVoiceMessage,level);		 
	}
	
	/**
	 * Synchronized on the singleton, so concurrent play calls run one at a time; the listener
	 * passed on ignores every playback callback.
	 */
	public synchronized void play(Context asset,String path,boolean sent,int height) {
		
		ClosePopupDialog.ClosePopupListener listener = new ClosePopupDialog.ClosePopupListener() {
				
				@Override
				public void onPlayTime(long time) {
				}
				
				@Override
				public void onPlayStop() {
				}
				
				@Override
				public void onPlayStart() {

				}

				@Override
				public void onPlayError(String message) {
				}
				
				@Override
				public void onPlayDestroy() {
				}
				
				@Override
				public void onPlayComplete() {
				}
			};
		
		AudioRecorder.getInstance().play(path,listener);
		
	}
	
}
