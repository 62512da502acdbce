/*
 * Implements engine persistence with plain JPA. Every method builds a new Spring application
 * context from AerodynamicsConfiguration, takes its EntityManagerFactory, opens one entity
 * manager, does its work and closes the manager and the context before returning. Writes run
 * inside an explicit entity transaction and reads run without one. Two query methods return the
 * newest transaction time among engines flagged E or S, and the controller uses it to place new
 * engines on a 10-second sequence.
 */
package com.dravara.engine;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * JPA Implementation for Engine DAO
 */
@Repository("engineDao")
@ManagedBean("engineDao")
@SessionScoped
public class EngineJdbcDAOImpl implements EngineDAO
{

	@Override
	public void insert(Engine engine) 
	{
		// The try-with-resources closes this context on every exit, so no context outlives one
		// call and each call pays the full start-up cost.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		// The inner finally closes the manager whether persist or commit succeeds or throws; any
		// exception then reaches the caller.
		try {
		entityManager.persist(engine);
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}
	
	@Override
	public List<Engine> getEngines()
	{
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();		
		// Selects every Engine row with no ordering, so the list comes back in whatever order the
		// database returns.
		Query query = entityManager.createQuery("select A from Engine A ");
		List<Engine> engine = query.getResultList();
		System.out.println("InDao");
		
		// Closing the manager before returning leaves the listed engines detached, so later
		// changes to them are only stored through an explicit update.
		entityManager.close();
		return engine;
		}
	}
	
	@Override
	public Engine getEngine(int engineid) 
	{
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		
		// find returns null when no row has this id.
		Engine engine = entityManager.<Engine>find(Engine.class, engineid); 
		
		entityManager.close();
		
		return engine;
		}
	}
	
	@Override
	public void updateEngine(Engine engine)
	{
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		
		System.out.println(engine.getId());
		
		// A bulk JPQL update overwrites every column except the id from the given object, and the
		// row is matched by the id bound to ?1. The positional numbers, not the order of the
		// calls, decide where each value goes. An id that matches no row updates nothing and
		// raises no error.
		Query query = entityManager.createQuery("update Engine A set A.engine1val = ?2,A.engine2val = ?3,  A.xaxis = ?4,A.yaxis = ?5,A.zaxis = ?6 ,A.axissystemflag = ?7 ,A.transactiondate = ?8 where A.id = ?1");
		query.setParameter(2, engine.getEngine1val());
		query.setParameter(3,engine.getEngine2val());
		query.setParameter(4, engine.getXaxis());
		query.setParameter(5, engine.getYaxis());
		query.setParameter(6, engine.getZaxis());
		query.setParameter(7, engine.getAxissystemflag());
		query.setParameter(8, engine.getTransactiondate());
		query.setParameter(1, engine.getId());
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}

	@Override
	public Timestamp generateTransactionDate()
	{
		
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();		
		// max over the E-flagged rows always yields one row, which holds null when no such engine
		// exists; the controller treats that null as the first engine of the axis system.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Engine A where A.axissystemflag = 'E' ");
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		// The size check guards against an empty list, and the value taken may itself be null.
		if(transactiondate.size() > 0)
		{
		
		transdate = transactiondate.get(0);
		}
		entityManager.close();
		
		return transdate;
		}
	}

	@Override
	public Timestamp generateTransactionDateStability() 
	{
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();		
		// The same lookup, limited to S-flagged engines.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Engine A where A.axissystemflag = 'S' ");
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		if(transactiondate.size() > 0)
		{
		
		transdate = transactiondate.get(0);
		}
		entityManager.close();
		
		return transdate;
		}
	}
}
