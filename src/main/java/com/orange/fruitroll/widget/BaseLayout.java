/*
 * Builds the main game screen as one view group: the background, a glowing middle layer, the bet
 * buttons, the score meters, the title logo, the blackboard with its coin sprites, the recharge
 * and start buttons, and 22 end-of-round lights. The constructor runs initView and then initEvent;
 * initEvent animates the logo, which must already exist. Children are attached in drawing order,
 * so later ones draw over earlier ones. Many children start hidden. The getters hand them out so
 * other classes can show, hide or update them. The text layout and several meters are centred on
 * the light layer's horizontal centre.
 */
package com.orange.fruitroll.widget;

import android.opengl.GLES20;

import com.orange.fruitroll.event.RechargeButtonOnClickListener;
import com.orange.fruitroll.event.StartButtonOnClickListener;
import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.util.Shared;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;

public class BaseLayout extends ViewGroupEntity {
	private GameScene mGameScene;
	private PackerSprite mBgSprite;//背景
	private BottomLayout mBottomLayout;//下注的8个按钮的布局
	private PackerSprite logoSprite;//标题
	private BigScoreLayout mTotalScore;//总分数
	private ButtonEntity buttonStart;//开始按钮
	private BigScoreLayout mMiddleScore;//中间玩的分数
	private SmallScoreLayout rollNum;//局数
	private FontLayout mFontLayout;//透明黑板上的表字
	private MiddleLayout mMiddleLayout;//中间的图标层
	private PackerSprite coinSprite;//中间黑板大金币
	private PackerSprite coinSingleSprite;//单个金币
	private PackerSprite coinSmallSprite;//小金币
	private ButtonEntity rechargeButton;//充值按钮
	private PackerSprite endSprite;//局毕 红黑色滚动背景
	/**
	 * One light per coordinate pair. initScroll reads offsetX[i] and offsetY[i] for every index of
	 * this array, so both offset arrays need at least 22 entries.
	 */
	private PackerSprite[] scrollSprites=new PackerSprite[22];//局毕 滚动的灯
	/**
	 * The pairs trace a clockwise loop. Indices 0–7 run along the top row (y=15, x 102→543), 8–11
	 * go down the right side (x=543), 12–18 run back along the bottom (y=269, x 480→101), and
	 * 19–21 go up the left side (x=101).
	 */
	int offsetX[] = {102,165,227,291,354,418,480,543,543,543,543,543,480,417,354,292,229,164,101,101,101,101};//局毕 滚动的灯的坐标点
	int offsetY[] = {15,15,15,15,15,15,15,15,78,141,203,269,269,269,269,269,269,269,269,204,139,76};//局毕 滚动的灯的坐标点
	private PackerSprite lightPackerSprite;//中间的大块发亮背景层
	private StartButtonOnClickListener mStartButtonOnClickListener;
	private TipLayout mTipLayout;
	/**
	 * mGameScene is assigned before initView, because initView passes it to child layouts and
	 * listeners and reads the stored score through its activity.
	 */
	public BaseLayout(float pX, float pY,GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene=pGameScene;
		initView();
		initEvent();
	}
	//各种参数的初始化
	private void initView() {
		//背景
		mBgSprite = new PackerSprite( 0, 0, Regions.GAME_BG);
		// Attached first, so the background draws beneath every other child.
		attachChild(mBgSprite);
		//大面积发亮背景层  做码表字和标题logo的背景层
		lightPackerSprite = new PackerSprite( 168, 80, Regions.LIGHT);
		attachChild(lightPackerSprite);
		// The light layer starts hidden, but its animation is started now, so it is already
		// cycling whenever it is made visible.
		lightPackerSprite.setVisible(false);
		lightPackerSprite.animate(300);
		//下注的8个按钮的布局
		mBottomLayout = new BottomLayout(104, 397,mGameScene);
		attachChild(mBottomLayout);
		//标题
		logoSprite=new PackerSprite(213, 129, Regions.LOGO);
		// The logo, the middle score, the round counter, the middle layout and the text layout all
		// share the light layer's centre X. This keeps them stacked on one vertical axis.
		logoSprite.setCentrePositionX(lightPackerSprite.getCentreX());
		attachChild(logoSprite);
		//总分数  可以充值上去的分
		mTotalScore=new BigScoreLayout(652,28);
		attachChild(mTotalScore);
		// The total meter starts from the balance kept in Shared. BottomLayout later updates this
		// same meter whenever it changes that balance.
		int allScore=Shared.getScore(mGameScene.getActivity());
		mTotalScore.updateNum(allScore);
		//开始按钮(压线)
		buttonStart=new ButtonEntity(670, 394, Regions.BUTTON_START);
		attachChild(buttonStart);
		// Kept in a field so that getmStartButtonOnClickListener can return the same instance the
		// button uses.
		mStartButtonOnClickListener=new StartButtonOnClickListener(mGameScene);
		buttonStart.setOnClickListener(mStartButtonOnClickListener);
		//中间的分数
		mMiddleScore=new BigScoreLayout(255,85);
		mMiddleScore.setCentrePositionX(lightPackerSprite.getCentreX());
		attachChild(mMiddleScore);
		//透明黑板表字
		mFontLayout=new FontLayout(240,140,mGameScene);
		mFontLayout.setVisible(false);
		attachChild(mFontLayout);
		//局数
		rollNum=new SmallScoreLayout(311,165);
		rollNum.setVisible(false);
		rollNum.setCentrePositionX(lightPackerSprite.getCentreX());
		attachChild(rollNum);
		//中间的卷滚层
		mMiddleLayout=new MiddleLayout(0,200,mGameScene);
		mMiddleLayout.setCentrePositionX(logoSprite.getCentreX());
		mMiddleLayout.setCentrePositionX(lightPackerSprite.getCentreX());
		attachChild(mMiddleLayout);
		// The middle layer's buttons start hidden and its clicks disabled.
		mMiddleLayout.setButtonVisible(false);
		mMiddleLayout.setClickEnable(false);
		//黑板 大金币 小金币
		PackerSprite mBlackBoard=new PackerSprite(getCentreX()+180,240, Regions.BLACKBOARD);
		attachChild(mBlackBoard);
		// The three coin sprites all sit at the same point, offset (-18, -17) from the
		// blackboard's top-left corner, and all start hidden. They are attached before the box, so
		// the box frame draws over them.
		coinSprite=new PackerSprite(mBlackBoard.getTopX()-18, mBlackBoard.getTopY()-17, Regions.COIN_MIDDLE);
		attachChild(coinSprite);
		coinSprite.setVisible(false);
		
		coinSingleSprite=new PackerSprite(mBlackBoard.getTopX()-18, mBlackBoard.getTopY()-17, Regions.COIN_SINGLE);
		attachChild(coinSingleSprite);
		coinSingleSprite.setVisible(false);
		
		coinSmallSprite=new PackerSprite(mBlackBoard.getTopX()-18, mBlackBoard.getTopY()-17, Regions.COIN_SMALL);
		attachChild(coinSmallSprite);
		coinSmallSprite.setVisible(false);
		
		PackerSprite mBlackBoardBox=new PackerSprite(getCentreX()+160,225, Regions.BLACKBOARD_BOX);
		attachChild(mBlackBoardBox);
		//充值按钮
		rechargeButton=new ButtonEntity(732, 110, Regions.BUTTON_RECHARGE);
		attachChild(rechargeButton);
		RechargeButtonOnClickListener mRechargeButtonOnClickListener=new RechargeButtonOnClickListener(mGameScene);
		rechargeButton.setOnClickListener(mRechargeButtonOnClickListener);
		//红黑色滚动背景
		endSprite=new PackerSprite(0,0, Regions.SCROLL_BOX_RED_BG);
		// Attached after almost everything else, so when shown it covers the earlier children; the
		// 22 lights attached next draw above it.
		attachChild(endSprite);
		endSprite.setVisible(false);
		//22个滚动的灯初始化
		initScroll();
	}
	/**
	 * Must run after initView, since it uses logoSprite.
	 */
	private void initEvent(){
		//标题的缩放  注册一个无限变换熟
		SequenceEntityModifier mScaleModifier=new SequenceEntityModifier(new ScaleModifier(0.7f,0.9f, 1.0f), new ScaleModifier(0.7f,1f, 0.9f));
		LoopEntityModifier loopScaleModifier=new LoopEntityModifier(mScaleModifier);
		logoSprite.registerEntityModifier(loopScaleModifier);
	}
	//22个滚动的灯初始化
	private void initScroll(){
		for(int i=0;i<scrollSprites.length;i++){
			scrollSprites[i]=new PackerSprite(offsetX[i], offsetY[i],Regions.SCROLL_BOX_RED);
			attachChild(scrollSprites[i]);
			// Standard alpha blending lets the semi-transparent parts of each light show the
			// layers underneath.
			scrollSprites[i].setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			scrollSprites[i].setVisible(false);
		}
	}
	
	/**
	 * 调整透明黑板的表字居中
	 */
	public void adjustTextPosition() {
		// Sets the group's width to the current text width, then centres it. Centring uses that
		// width, so this should be called after each text change, or the old width misplaces the
		// text.
		float width = mFontLayout.getTextWidth();
		mFontLayout.setWidth(width);
		mFontLayout.setCentrePositionX(lightPackerSprite.getCentreX());
	}
	
	
	
	
	public PackerSprite getmBgSprite() {
		return mBgSprite;
	}
	public GameScene getmGameScene() {
		return mGameScene;
	}
	public BottomLayout getmBottomLayout() {
		return mBottomLayout;
	}
	public PackerSprite getLogoSprite() {
		return logoSprite;
	}
	public BigScoreLayout getmTotalScore() {
		return mTotalScore;
	}
	public ButtonEntity getButtonStart() {
		return buttonStart;
	}
	public BigScoreLayout getmMiddleScore() {
		return mMiddleScore;
	}
	public FontLayout getmFontLayout() {
		return mFontLayout;
	}
	public SmallScoreLayout getRollNum() {
		return rollNum;
	}
	public MiddleLayout getmMiddleLayout() {
		return mMiddleLayout;
	}
	public PackerSprite getCoinSprite() {
		return coinSprite;
	}
	public PackerSprite getCoinSingleSprite() {
		return coinSingleSprite;
	}
	public PackerSprite getCoinSmallSprite() {
		return coinSmallSprite;
	}
	public PackerSprite getEndSprite() {
		return endSprite;
	}
	public PackerSprite[] getScrollSprites() {
		return scrollSprites;
	}
	/**
	 * These return the arrays themselves, so writes by a caller change the coordinates held here.
	 */
	public int[] getOffsetX() {
		return offsetX;
	}
	public int[] getOffsetY() {
		return offsetY;
	}
	public StartButtonOnClickListener getmStartButtonOnClickListener() {
		return mStartButtonOnClickListener;
	}
	public PackerSprite getLightPackerSprite() {
		return lightPackerSprite;
	}
	public TipLayout getmTipLayout() {
		return mTipLayout;
	}
	
	
	
	
	
	
}
