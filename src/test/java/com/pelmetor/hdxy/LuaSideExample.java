package com.pelmetor.hdxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: plays the game's Lua side against main, as the game's scripts call it, and
 * prints what Lua is told. Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaSideExample {

	@Test
	public void play() throws Exception {
		LuaSide.start();
		System.out.println("Lua <- UnionInit(1): " + LuaSide.init());
	}
}
