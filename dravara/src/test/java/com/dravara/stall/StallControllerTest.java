/*
 * Runs the shared record job on the stall controller, with stallval following x.
 */
package com.dravara.stall;

import com.dravara.FactorJob;

import org.junit.Test;

public class StallControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesStall() throws Exception {
		FactorJob.run("stall", Stall.class, "stallval");
	}
}
