/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: handed to
 * the music factory; there is no player to manage here.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
