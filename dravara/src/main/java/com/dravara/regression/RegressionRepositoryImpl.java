/*
 * Implements RegressionRepository by passing each call unchanged to the RegressionDAO bean named
 * regressionDao. It adds no caching, checks or transactions of its own, so results and exceptions
 * reach the controller exactly as the DAO produces them.
 */
package com.dravara.regression;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository(value="regressionRepository")
@ManagedBean("regressionRepository")
@SessionScoped
public class RegressionRepositoryImpl implements RegressionRepository {

	/**
	 * Injected once through the setter below; every method dereferences it, so injection must
	 * happen before any call.
	 */
	private RegressionDAO regressiondao;
			
	/**
	 * The qualifier selects RegressionDAOJdbcImpl, which is registered under the name
	 * regressionDao.
	 */
	@Autowired
	@Qualifier(value="regressionDao")
	public void setRegressiondao(RegressionDAO regressiondao) {
		this.regressiondao = regressiondao;
	}
	
	@Override
	public void insert(Regression regression) {
		regressiondao.insert(regression);
	}

	@Override
	public List<Regression> getRegressions() {
		return regressiondao.getRegressions();
	}

	@Override
	public Regression getRegression(int regressionid) {
		return regressiondao.getRegression(regressionid);
	}

	@Override
	public void updateRegression(Regression regression){
		regressiondao.updateRegression(regression);
		
	}

	@Override
	public Timestamp generateTransactionDate() {
		return regressiondao.generateTransactionDate();
	}
	
	@Override
	public Timestamp generateTransactionDateStability() {
		return regressiondao.generateTransactionDateStability();
	}

}
