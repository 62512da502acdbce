/*
 * Contract the controller depends on, matching YawDAO method for method: insert, list, find,
 * update, latest time per flag.
 */
package com.dravara.yaw;

import java.sql.Timestamp;
import java.util.List;

public interface YawRepository {
	public void insert(Yaw yaw);
	public List<Yaw> getYaws();
	public Yaw getYaw(int yawid);
	public void updateYaw(Yaw yaw);
	public Timestamp generateTransactionDate();
	public Timestamp generateTransactionDateStability();

}
