/*
 * Passes every StallRepository call unchanged to the StallDAO bean named "stallDao", adding no
 * checks or logic of its own. It is registered as "stallRepository", the name StallController's
 * setter asks for.
 */
package com.dravara.stall;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("stallRepository")
@ManagedBean("stallRepository")
@SessionScoped
public class StallRepositoryImpl implements StallRepository 
{

	private StallDAO stalldao;
	

	/**
	 * Setter injection by name. Until Spring calls it, stalldao is null and every method here
	 * throws on use.
	 */
	@Autowired
	@Qualifier("stallDao")
	public void setStalldao(StallDAO stalldao)
	{
		this.stalldao = stalldao;
	}

	@Override
	public void insert(Stall stall) 
	{
		stalldao.insert(stall);
		
	}

	@Override
	public List<Stall> getStalls() 
	{
		return stalldao.getStalls();
	}

	@Override
	public Stall getStall(int stallid) 
	{
		return stalldao.getStall(stallid);
	}

	@Override
	public void updateStall(Stall stall) {
		stalldao.updateStall(stall);
		
	}

	@Override
	public Timestamp generateTransactionDate() 
	{
		return stalldao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() 
	{
		return stalldao.generateTransactionDateStability();
	}

}
