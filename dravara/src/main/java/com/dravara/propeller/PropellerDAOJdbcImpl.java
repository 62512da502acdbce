/*
 * Stores and reads propellers with JPA. Each method starts its own Spring context from
 * AerodynamicsConfiguration to obtain the EntityManagerFactory, opens a fresh EntityManager, runs
 * one query or write, and closes both, so no entity manager or transaction is shared between
 * calls. Writes run inside an explicit transaction, while reads run without one. The two date
 * lookups return the latest transaction date for axis system "E" or "S", which the controller uses
 * to space new rows.
 */
package com.dravara.propeller;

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

@Repository("propellerDao")
@ManagedBean("propellerDao")
@SessionScoped
public class PropellerDAOJdbcImpl implements PropellerDAO {

	@Override
	public void insert(Propeller propeller) {
		// Try-with-resources closes this context when the method ends, so the factory taken from
		// it is only used inside this block.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory
				.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();

		// Persist is only written to the database on commit; the manager is closed even if either
		// throws.
		transaction.begin();
		try {
		entityManager.persist(propeller);
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}

	@Override
	public List<Propeller> getPropellers() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory
				.createEntityManager();
		// The manager is closed before returning, so the rows come back detached, and later
		// changes to them are not tracked.
		Query query = entityManager.createQuery("select A from Propeller A ");
		List<Propeller> propeller = query
				.getResultList();
		System.out.println("InDao");
		entityManager.close();
		return propeller;
		}
	}

	@Override
	public Propeller getPropeller(int propellerid) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		// find returns null when no row has this id, and the caller receives that null.
		Propeller propeller =  entityManager.find(Propeller.class, propellerid);
		entityManager.close();
		return propeller;
		}
	}

	@Override
	public void updatePropeller(Propeller propeller) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// A bulk update needs an active transaction; executeUpdate throws without one.
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		System.out.println(propeller.getId());
		// Works directly on the database without loading the entity. Every listed column,
		// including transactiondate, is overwritten from the given object, and an id that matches
		// no row changes nothing.
		Query query = entityManager
				.createQuery("update Propeller A set A.propellerval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7  where A.id = ?1");
		
		query.setParameter(2, propeller.getPropellerval());
		query.setParameter(3, propeller.getXaxis());
		query.setParameter(4, propeller.getYaxis());
		query.setParameter(5, propeller.getZaxis());
		query.setParameter(6, propeller.getAxissystemflag());
		query.setParameter(7, propeller.getTransactiondate());
		// Parameters bind by their number, not by call order, so the id still fills ?1 in the
		// where clause even though it is set last.
		query.setParameter(1, propeller.getId());
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}

		}
	}

	@Override
	public Timestamp generateTransactionDate() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Only rows with axis system flag "E" count toward the maximum.
		Query query = entityManager
				.createQuery("select max(A.transactiondate) from Propeller A " +
						"where A.axissystemflag = 'E' ");
		List<Timestamp> transactiondate = query
				.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		// An aggregate query yields one row even when no rows match, with a null value in that
		// case. The empty-table case therefore returns null as well, just like an empty list.
		if (transactiondate.size() > 0) {
			transdate = transactiondate.get(0);
		}
		entityManager.close();
		return transdate;
		}
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		// Same as generateTransactionDate but for flag "S"; the two lookups stay separate so that
		// each axis system is spaced on its own.
		Query query = entityManager
				.createQuery("select max(A.transactiondate) from Propeller A " +
						"where A.axissystemflag = 'S' ");
		List<Timestamp> transactiondate = query
				.getResultList();
		System.out.println("InDao");
		Timestamp transdate = null;
		if (transactiondate.size() > 0) {
			transdate = transactiondate.get(0);
		}
		entityManager.close();
		return transdate;
		}
	}

}
