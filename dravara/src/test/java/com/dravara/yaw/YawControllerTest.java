/*
 * Runs the shared record job on the yaw controller, with yawval and rudderval following x.
 */
package com.dravara.yaw;

import com.dravara.FactorJob;

import org.junit.Test;

public class YawControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesYaw() throws Exception {
		FactorJob.run("yaw", Yaw.class, "yawval", "rudderval");
	}
}
