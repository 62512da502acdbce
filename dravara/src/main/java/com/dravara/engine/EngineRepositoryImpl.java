/*
 * Passes each engine call unchanged to the injected DAO and returns its result, adding no logic of
 * its own. The class is registered under the name engineRepository, which the controller's
 * qualifier asks for.
 */
package com.dravara.engine;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("engineRepository")
@SessionScoped
public class EngineRepositoryImpl implements EngineRepository
{

	private EngineDAO enginedao;
	
	/**
	 * The qualifier picks the bean named engineDao, and every method below needs this setter to
	 * have run first.
	 */
	@Autowired
	@Qualifier("engineDao")
	public void setEnginedao(EngineDAO enginedao) {
		this.enginedao = enginedao;
	}
	
	@Override
	public void insert(Engine engine)
	{
		this.enginedao.insert(engine);
	}
	
	@Override
	public List<Engine> getEngines()
	{
		return enginedao.getEngines();
	}
	
	/*Get the Engine Details*/
	@Override
	public Engine getEngine(int engineid)
	{
		return enginedao.getEngine(engineid);
	}
	
	
	/*Update the Engine Details*/
	@Override
	public void updateEngine(Engine engine)
	{
		enginedao.updateEngine(engine);
	}

	@Override
	public Timestamp generateTransactionDate() 
	{
		return enginedao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() 
	{
		return enginedao.generateTransactionDateStability();
	}
	
}
