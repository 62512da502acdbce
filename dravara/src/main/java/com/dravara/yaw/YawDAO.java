/*
 * Persistence contract for Yaw rows: insert, list, find by id, update, and latest transaction time
 * per flag.
 */
package com.dravara.yaw;

import java.sql.Timestamp;
import java.util.List;

public interface YawDAO {
	public void insert(Yaw yaw);
	public List<Yaw> getYaws();
	public Yaw getYaw(int yawid);
	public void updateYaw(Yaw yaw);
	public Timestamp generateTransactionDate();
	public Timestamp generateTransactionDateStability();

}
