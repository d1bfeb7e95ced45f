/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: handed to
 * the sound factory; there is no player to manage here.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
