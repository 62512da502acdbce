/*
 * Pass-through layer between LiftController and the JPA-backed LiftDAO. Each method forwards its
 * arguments to the injected DAO and returns the DAO's result unchanged.
 */
package com.dravara.lift;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("liftRepository")
@ManagedBean("liftRepository")
@SessionScoped

public class LiftRepositoryImpl implements LiftRepository{
	
	private LiftDAO liftdao;
	
	@Autowired
	@Qualifier("liftDao")
	public void setLiftdao(LiftDAO liftdao)
	{
		this.liftdao=liftdao;
	}

	@Override
	public void insert(Lift lift) {
		
		liftdao.insert(lift);
	}

	@Override
	public List<Lift> getLifts() {
		
		return liftdao.getLifts();
	}

	@Override
	public Lift getLift(int liftid) {
		
		return liftdao.getLift(liftid);
	}

	@Override
	public void updateLift(Lift lift) {
		
	liftdao.updateLift(lift);
		
	}

	@Override
	public Timestamp generateTransactionDate() {
	
		return liftdao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		return liftdao.generateTransactionDateStability();
	}
}
