/*
 * Returns a speed set by how close pJumpCount is to either end of a run of pJumpNum jumps: 0.5 at
 * the ends, falling step by step to 0.04 in the middle.
 */
package com.orange.fruitroll.util;

public class Util {
	public static float getSpeed(int pJumpCount, int pJumpNum){
		float mSpeed = 0f;
		// The first branch that matches wins; with pJumpNum 20, a count of 1 gives 0.4, 17 (20 -
		// 3) gives 0.3 and 10 gives 0.04.
		if (pJumpCount == 0 || pJumpCount == pJumpNum - 1) {
			mSpeed = 0.5f;
		}
		else if (pJumpCount == 1 || pJumpCount == pJumpNum - 2) {
			mSpeed = 0.4f;
		}
		else if (pJumpCount == 2 || pJumpCount == pJumpNum - 3) {
			mSpeed = 0.3f;
		}
		else if (pJumpCount == 3 || pJumpCount == pJumpNum - 4) {
			mSpeed = 0.2f;
		}
		else if (pJumpCount == 4 || pJumpCount == pJumpNum - 5) {
			mSpeed = 0.1f;
		}
		else if (pJumpCount == 5 || pJumpCount == pJumpNum - 6) {
			mSpeed = 0.08f;
		}
		else if (pJumpCount == 6 || pJumpCount == pJumpNum - 7) {
			mSpeed = 0.06f;
		}else{
			mSpeed = 0.04f;
		}
		return mSpeed;
	}
}
