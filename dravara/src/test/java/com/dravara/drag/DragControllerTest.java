/*
 * Runs the shared record job on the drag controller, with dragval following x.
 */
package com.dravara.drag;

import com.dravara.FactorJob;

import org.junit.Test;

public class DragControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesDrag() throws Exception {
		FactorJob.run("drag", Drag.class, "dragval");
	}
}
