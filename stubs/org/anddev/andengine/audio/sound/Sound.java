/*
 * Stand-in for AndEngine's GLES1 API (org.anddev.andengine), written from this project's calls: keeps its
 * state and plays nothing.
 */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
