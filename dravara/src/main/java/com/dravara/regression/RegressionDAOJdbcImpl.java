/*
 * Implements RegressionDAO with JPA, giving each method its own EntityManager taken from a
 * Spring-provided EntityManagerFactory. Writes run inside an explicit EntityTransaction, and reads
 * run without one. Two aggregate queries return the latest transaction date for axis-system flag E
 * and for flag S, and the controller uses them to space new records ten seconds apart.
 */
package com.dravara.regression;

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

@Repository("regressionDao")
@ManagedBean("regressionDao")
@SessionScoped
public class RegressionDAOJdbcImpl implements RegressionDAO{

	/**
	 * Each method builds a new Spring context from AerodynamicsConfiguration to obtain the
	 * EntityManagerFactory, so every call pays the full configuration cost, and closes the context
	 * when it ends.
	 */
	@Override
	public void insert(Regression regression) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		// Persist and commit run in a transaction owned by this method; the manager is closed
		// even if either throws.
		entityManager.persist(regression);
		transaction.commit();
		} finally {
		entityManager.close();
		}
		
		}
	}

	@Override
	public List<Regression> getRegressions() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Selects every Regression row with no filter or ORDER BY, so the order of the list is
		// whatever the provider returns.
		Query query = entityManager.createQuery("select A from Regression A ");
	
		List<Regression> regression = query.getResultList();
		
		System.out.println("InDao");
		
		// Closing the manager detaches the returned entities, so later changes to them are not
		// written back unless updateRegression is called.
		entityManager.close();
		return regression;
		}
	}

	@Override
	public Regression getRegression(int regressionid) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Looks the row up by primary key; JPA returns null when no row has that id.
		Regression regression = entityManager.find(Regression.class, regressionid);
		entityManager.close();
		return regression;
		}
	}

	@Override
	public void updateRegression(Regression regression) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		// JPQL bulk updates require an active transaction, which is why one is opened here even
		// though there is a single statement.
		transaction.begin();
		try {
		System.out.println(regression.getId());
		// Replaces all six columns of the row whose id matches. Parameters are bound by index, so
		// the order of the setParameter calls below does not matter.
		Query query = entityManager.createQuery("update Regression A set A.regressionval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7  where A.id = ?1");
		query.setParameter(2, regression.getRegressionval());
		query.setParameter(3, regression.getXaxis());
		query.setParameter(4, regression.getYaxis());
		query.setParameter(5, regression.getZaxis());
		query.setParameter(6, regression.getAxissystemflag());
		query.setParameter(7, regression.getTransactiondate());
		query.setParameter(1, regression.getId());
		// The returned row count is ignored; an id that matches nothing updates zero rows without
		// an error. A bulk update also bypasses the persistence context instead of merging the
		// passed object.
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
		
		}
	}

	@Override
	public Timestamp generateTransactionDate() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Only rows flagged E take part, so S records never affect the spacing of E records.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Regression A where A.axissystemflag = 'E' ");
	
		List<Timestamp> transactiondate = query.getResultList();
		
		System.out.println("InDao");
		
		Timestamp transdate = null;
		// An aggregate without GROUP BY yields one row, and MAX over no matching rows is null, so
		// transdate ends up null both in that case and for an empty list.
		if(transactiondate.size()>0)
		{
			 transdate = transactiondate.get(0);
		}
		entityManager.close();
		
		return transdate;
		}
	}
	
	@Override
	public Timestamp generateTransactionDateStability() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Mirrors generateTransactionDate except for the S literal, so the two flags keep
		// independent date sequences.
		Query query = entityManager.createQuery("select max(A.transactiondate) from Regression A where A.axissystemflag = 'S' ");
	
		List<Timestamp> transactiondate = query.getResultList();
		
		System.out.println("InDao");
		
		Timestamp transdate = null;
		if(transactiondate.size()>0)
		{
			transdate = transactiondate.get(0);
		}
		entityManager.close();
		
		return transdate;
		}
	}
	
	
}
