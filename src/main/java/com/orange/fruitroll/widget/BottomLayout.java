/*
 * Lays out eight betting buttons with a small meter above each one, and keeps the bet count for
 * each button. One shared click listener raises the matching bet by one and takes one point from
 * the balance kept in Shared, mirroring the result on BaseLayout's total meter. resetScore copies
 * the current bets into the "old" set and zeroes them. updateBetAsLast later restores that set in
 * one step, charging its whole total. isGamble reports whether any bet is placed now.
 */
package com.orange.fruitroll.widget;

import com.orange.fruitroll.res.Regions;
import com.orange.fruitroll.scene.GameScene;
import com.orange.fruitroll.tool.LongPressButtonSprite;
import com.orange.fruitroll.util.Shared;
import com.obdeto.engine.entity.view.ViewGroupEntity;
import com.obdeto.engine.entity.view.widget.ButtonEntity;

public class BottomLayout extends ViewGroupEntity{
	private GameScene mGameScene;
	/**
	 * Negative, so each button overlaps the previous one by 2 pixels.
	 */
	private static final float OFFSET=-2;//横向的间距
	private static final float OFFSET2=5.2f;//码表之间的距离
	//8个按钮
	private LongPressButtonSprite buttonApple;//苹果
	private LongPressButtonSprite buttonOrange;//橘子
	private LongPressButtonSprite buttonOlive;//橄榄
	private LongPressButtonSprite buttonAlarm;//铃铛
	private LongPressButtonSprite buttonWatermelon;//瓜
	private LongPressButtonSprite buttonStar;//星星
	private LongPressButtonSprite button777;//777
	private LongPressButtonSprite buttonBar;//bar
	//8个下注的码表
	private SmallScoreLayout mAppleScore;
	private SmallScoreLayout mOrangeScore;
	private SmallScoreLayout mOliveScore;
	private SmallScoreLayout mAlarmScore;
	private SmallScoreLayout mWatermelonScore;
	private SmallScoreLayout mStarScore;
	private SmallScoreLayout m777Score;
	private SmallScoreLayout mBarScore;
	//记录的下注数量  用于统计用户抽奖码表数值
	private int appleScore=0;
	private int orangeScore=0;
	private int oliveScore=0;
	private int alarmScore=0;
	private int watermelonScore=0;
	private int starScore=0;
	private int score777=0;
	private int barScore=0;
	//记录默认上次的下注数量  用于老用户的下一局按计算上一局的数量进行压住注码
	private int oldAppleScore=0;
	private int oldOrangeScore=0;
	private int oldOliveScore=0;
	private int oldAlarmScore=0;
	private int oldWatermelonScore=0;
	private int oldStarScore=0;
	private int oldScore777=0;
	private int oldBarScore=0;
	//是否可点 //用于是否可按压在按动中处于不可按状态
	private boolean isEnabled=true;
	
	
	
	
	public BottomLayout(float pX, float pY,GameScene pGameScene) {
		super(pX, pY);
		this.mGameScene=pGameScene;
		initView();
		initEvent();
	}
	//初始化 各种参数
	private void initView() {
		//水果按钮
		buttonApple=new LongPressButtonSprite(0, 0, Regions.BUTTON_APPLE);
		attachChild(buttonApple);
		// Each button is placed from the previous button's right edge, so the row order is fixed
		// by the order of these lines.
		buttonOrange=new LongPressButtonSprite(buttonApple.getRightX()+OFFSET, 0, Regions.BUTTON_ORANGE);
		attachChild(buttonOrange);
		buttonOlive=new LongPressButtonSprite(buttonOrange.getRightX()+OFFSET, 0, Regions.BUTTON_OLIVE);
		attachChild(buttonOlive);
		buttonAlarm=new LongPressButtonSprite(buttonOlive.getRightX()+OFFSET, 0, Regions.BUTTON_ALARM);
		attachChild(buttonAlarm);
		buttonWatermelon=new LongPressButtonSprite(buttonAlarm.getRightX()+OFFSET, 0, Regions.BUTTON_WATERMELON);
		attachChild(buttonWatermelon);
		buttonStar=new LongPressButtonSprite(buttonWatermelon.getRightX()+OFFSET, 0, Regions.BUTTON_STAR);
		attachChild(buttonStar);
		button777=new LongPressButtonSprite(buttonStar.getRightX()+OFFSET, 0, Regions.BUTTON777);
		attachChild(button777);
		buttonBar=new LongPressButtonSprite(button777.getRightX()+OFFSET, 0, Regions.BUTTON_BAR);
		attachChild(buttonBar);
		//码表
		mAppleScore=new SmallScoreLayout(7, -62);
		attachChild(mAppleScore);
		// All meters share the first meter's top Y (-62), so they sit in one row above the
		// buttons, 5.2 pixels apart.
		mOrangeScore=new SmallScoreLayout(mAppleScore.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(mOrangeScore);
		mOliveScore=new SmallScoreLayout(mOrangeScore.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(mOliveScore);
		mAlarmScore=new SmallScoreLayout(mOliveScore.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(mAlarmScore);
		mWatermelonScore=new SmallScoreLayout(mAlarmScore.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(mWatermelonScore);
		mStarScore=new SmallScoreLayout(mWatermelonScore.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(mStarScore);
		m777Score=new SmallScoreLayout(mStarScore.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(m777Score);
		mBarScore=new SmallScoreLayout(m777Score.getRightX()+OFFSET2, mAppleScore.getTopY());
		attachChild(mBarScore);
	}
	private void initEvent(){
		buttonApple.setOnClickListener(onClickListener);
		buttonOrange.setOnClickListener(onClickListener);
		buttonOlive.setOnClickListener(onClickListener);
		buttonAlarm.setOnClickListener(onClickListener);
		buttonWatermelon.setOnClickListener(onClickListener);
		buttonStar.setOnClickListener(onClickListener);
		button777.setOnClickListener(onClickListener);
		buttonBar.setOnClickListener(onClickListener);
	}
	private ButtonEntity.OnClickListener onClickListener=new ButtonEntity.OnClickListener() {
		/**
		 * 按钮的点击事件
		 */
		@Override
		public void onClick(ButtonEntity pButtonEntity, float pTouchAreaLocalX,
				float pTouchAreaLocalY) {
			// The balance is read from storage on every click instead of from a cached field.
			int allScore=Shared.getScore(mGameScene.getActivity());
			// With a balance of zero or less, all eight buttons are disabled and no bet is placed.
			if(allScore<=0){
				//余额不足提示充值
				setClickEnabled(false);
				mGameScene.showToast("分数不足,请先充值");
				
			}else{
			//下注+1
			if(buttonApple==pButtonEntity){
				//苹果
				if(appleScore>=99){
					return;
				}
				appleScore+=1;
				mAppleScore.setScore(appleScore);
				mAppleScore.updateNum(appleScore);
			}else if(buttonOrange==pButtonEntity){
				//橘子
				if(orangeScore>=99){
					return;
				}
				orangeScore+=1;
				mOrangeScore.updateNum(orangeScore);
			}else if(buttonOlive==pButtonEntity){
				//橄榄
				if(oliveScore>=99){
					return;
				}
				oliveScore+=1;
				mOliveScore.updateNum(oliveScore);
			}else if(buttonAlarm==pButtonEntity){
				//铃铛
				if(alarmScore>=99){
					return;
				}
				alarmScore+=1;
				mAlarmScore.updateNum(alarmScore);
			}else if(buttonWatermelon==pButtonEntity){
				//瓜
				if(watermelonScore>=99){
					return;
				}
				watermelonScore+=1;
				mWatermelonScore.updateNum(watermelonScore);
			}else if(buttonStar==pButtonEntity){
				//星星
				if(starScore>=99){
					return;
				}
				starScore+=1;
				mStarScore.updateNum(starScore);
			}else if(button777==pButtonEntity){
				//777点击事件
				if(score777>=99){
					return;
				}
				score777+=1;
				m777Score.updateNum(score777);
			}else if(buttonBar==pButtonEntity){
				//bar点击事件
				if(barScore>=99){
					return;
				}
				barScore+=1;
				mBarScore.updateNum(barScore);
			}
			// The sound and the one-point charge run for every bet increment in this branch.
			if(Shared.getIsSound(mGameScene.getActivity())){
				mGameScene.getmMusicsManager().getBetButtonSound().play();
			}
			// The balance is read again, lowered by one, then written to both the total meter and
			// storage. For example, 20 becomes 19 in both places.
			int s=Shared.getScore(mGameScene.getActivity())-1;
			mGameScene.getBaseLayout().getmTotalScore().updateNum(s);
			Shared.setScore(mGameScene.getActivity(),s);
			}
		}
	};
	
	
	/**
	 * 设置按钮是否可以按下
	 */
	public void setClickEnabled(boolean isEnabled) {
		// Enables or disables all eight buttons together and records the state for isEnabled.
		this.isEnabled = isEnabled;
		this.buttonApple.setEnabled(isEnabled);
		this.buttonOrange.setEnabled(isEnabled);
		this.buttonOlive.setEnabled(isEnabled);
		this.buttonAlarm.setEnabled(isEnabled);
		this.buttonWatermelon.setEnabled(isEnabled);
		this.buttonStar.setEnabled(isEnabled);
		this.button777.setEnabled(isEnabled);
		this.buttonBar.setEnabled(isEnabled);
	}
	/**
	 * 重置所有的码表 用于下一局用户下注的重置
	 */
	public void resetScore() {
		// The current bets are copied before they are zeroed; reversing these blocks would save
		// zeros. Calling this twice in a row also leaves zeros in the old set.
		oldAppleScore=appleScore;
		oldOrangeScore=orangeScore;
		oldOliveScore=oliveScore;
		oldAlarmScore=alarmScore;
		oldWatermelonScore=watermelonScore;
		oldStarScore=starScore;
		oldScore777=score777;
		oldBarScore=barScore;
		
		// Bets go back to zero without any refund, and the meters are redrawn to match.
		appleScore =0;
		orangeScore=0;
		oliveScore=0;
		alarmScore=0;
		watermelonScore=0;
		starScore=0;
		score777=0;
		barScore=0;
		
		mAppleScore.updateNum(0); 
		mOrangeScore.updateNum(0);
		mOliveScore.updateNum(0);
		mAlarmScore.updateNum(0);
		mWatermelonScore.updateNum(0);
		mStarScore.updateNum(0);
		m777Score.updateNum(0);		 
		mBarScore.updateNum(0);
	}
	//判断有没有下注
	public boolean isGamble(){
		// True when at least one button has a bet greater than zero.
		int addScore=appleScore+orangeScore+oliveScore+alarmScore+watermelonScore+starScore+score777+barScore;
		if(addScore>0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * 跟进住家上一局的压住方式进行压住
	 */
	public boolean updateBetAsLast(){
		boolean isStart=false;
		// Total of the previous round's bets, which is the amount this repeat will charge.
		int oldAllBetScore=oldAppleScore+oldOrangeScore+oldOliveScore+oldAlarmScore+oldWatermelonScore
				+oldStarScore+oldScore777+oldBarScore;
		// No saved bets: a prompt is shown and false is returned, with nothing charged.
		if(oldAllBetScore==0){
			mGameScene.showToast("请先下注");
		}else{
			int allScore=Shared.getScore(mGameScene.getActivity());
			// The whole previous total must be affordable; otherwise nothing changes and false is
			// returned.
			if(allScore<oldAllBetScore){
				mGameScene.showToast("你的金币不足按上一次的方式押注了");
			}else{
				// The full total is charged at once. For example, old bets of 3 apples and 2
				// oranges cost 5, taking a balance of 20 to 15.
				allScore=allScore-oldAllBetScore;
				mGameScene.getBaseLayout().getmTotalScore().updateNum(allScore);
				Shared.setScore(mGameScene.getActivity(), allScore);
				
				// Current bets are replaced by the saved ones rather than added to them. True is
				// returned so the caller knows the bet was placed.
				appleScore=oldAppleScore;
				orangeScore=oldOrangeScore;
				oliveScore=oldOliveScore;
				alarmScore=oldAlarmScore;
				watermelonScore=oldWatermelonScore;
				starScore=oldStarScore;
				score777=oldScore777;
				barScore=oldBarScore;

				
				mAppleScore.updateNum(oldAppleScore); 
			    mOrangeScore.updateNum(oldOrangeScore);
				mOliveScore.updateNum(oldOliveScore);
				mAlarmScore.updateNum(oldAlarmScore);
				mWatermelonScore.updateNum(oldWatermelonScore);
				mStarScore.updateNum(oldStarScore);
				m777Score.updateNum(oldScore777);		 
				mBarScore.updateNum(oldBarScore);
				isStart=true;
			}
			
		}
		return isStart;
	}
	
	
	
	public int getAppleScore() {
		return appleScore;
	}
	public int getOrangeScore() {
		return orangeScore;
	}
	public int getOliveScore() {
		return oliveScore;
	}
	public int getAlarmScore() {
		return alarmScore;
	}
	public int getWatermelonScore() {
		return watermelonScore;
	}
	public int getStarScore() {
		return starScore;
	}
	public int getScore777() {
		return score777;
	}
	public int getBarScore() {
		return barScore;
	}
	public boolean isEnabled() {
		return isEnabled;
	}
}
