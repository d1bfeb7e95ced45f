package com.obdeto.engine.entity.scene.tool;

/**
 * 启动Scene时传入的参数包，由ObdeToScene保存，resetGameScene时原样传回onCreate。
 */
public class SceneBundle {
}
