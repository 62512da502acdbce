/*
 * Repository layer that passes each call unchanged to the DAO bean "yawDao" and adds no logic.
 * YawController reaches the database only through it.
 */
package com.dravara.yaw;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("yawRepository")
@ManagedBean("yawRepository")
@SessionScoped
public class YawRepositoryImpl implements YawRepository {
	/**
	 * Set by Spring through setYawdao before any method here is called; it is the only state the
	 * class holds.
	 */
	private YawDAO yawdao;
	@Autowired
	@Qualifier("yawDao")
	public void setYawdao(YawDAO yawdao) {
		this.yawdao = yawdao;
	}
	@Override
	public void insert(Yaw yaw) {
		yawdao.insert(yaw);

	}
	@Override
	public List<Yaw> getYaws() {
		return  yawdao.getYaws();
		 
	}
	@Override
	public Yaw getYaw(int yawid) {
		return yawdao.getYaw(yawid);
	}
	@Override
	public void updateYaw(Yaw yaw) {
		yawdao.updateYaw(yaw);
		
	}
	@Override
	public Timestamp generateTransactionDate() {
		
		return yawdao.generateTransactionDate();
	}
	@Override
	public Timestamp generateTransactionDateStability() {
		
		return yawdao.generateTransactionDateStability();
	}

}
