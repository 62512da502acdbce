/*
 * Implements the Yaw persistence contract over JPA. Insert uses persist, listing uses a select-all
 * query, lookup uses find by primary key, update uses a JPQL statement keyed by id, and a max()
 * query returns the latest transaction date for axis flag "E" or "S". Writes run inside an
 * explicit transaction and reads use none. The class keeps no fields, so nothing carries over
 * between calls.
 */
package com.dravara.yaw;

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
 * JPA data access for Yaw. Each method builds a new Spring context and entity manager and closes
 * both.
 */
@Repository("yawDao")
@ManagedBean("yawDao")
@SessionScoped
public class YawDAOJdbcImpl implements YawDAO {
	@Override
	public void insert(Yaw yaw) {
		// Persist runs in its own transaction; the manager is closed even if an exception comes
		// before commit.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction transaction = em.getTransaction();
		transaction.begin();
		try {
		em.persist(yaw);
		transaction.commit();
		} finally {
		em.close();
		}
		}
	}

	@Override
	public List<Yaw> getYaws() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		// The JPQL query has no ORDER BY, so rows come back in no set order; the entities become
		// detached once the manager closes.
		Query query = em.createQuery("select A from Yaw A ");
		List<Yaw> yaw = query.getResultList();
		System.out.println("InDao");
		em.close();
		return yaw;
		}
	}

	@Override
	public Yaw getYaw(int yawid) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		 
		// find returns null when no row has this id.
		Yaw yaw = em.find(Yaw.class, yawid);
		em.close();
		return yaw;
		}
	}
	@Override
	public void updateYaw(Yaw yaw) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction transaction = em.getTransaction();
	    transaction.begin();
	    try {
	    System.out.println(yaw.getId());
	    // The update runs as JPQL instead of merge, so only the listed columns change and the
	    // persistence context is bypassed. Parameter ?1 is the id and the others follow the column
	    // order. If no row matches, executeUpdate changes nothing and its affected-row count is
	    // not checked.
	    Query query = em.createQuery("update Yaw A set A.yawval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.rudderval = ?6,A.axissystemflag = ?7 ,A.transactiondate = ?8  where A.id = ?1");
		query.setParameter(2, yaw.getYawval());
		query.setParameter(3, yaw.getXaxis());
		query.setParameter(4, yaw.getYaxis());
		query.setParameter(5, yaw.getZaxis());
		query.setParameter(6, yaw.getRudderval());
		query.setParameter(7, yaw.getAxissystemflag());
		query.setParameter(8, yaw.getTransactiondate());
		query.setParameter(1, yaw.getId());
        query.executeUpdate();
        transaction.commit();
		} finally {
		em.close();
		}
		}
	}
	/**
	 * Returns the newest transaction time among rows flagged "E". max() yields one row, which
	 * holds null when no such row exists, so the controller's null check is what finds the no-row
	 * case for this flag.
	 */
	@Override
	public Timestamp generateTransactionDate() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		Query query = em.createQuery("select max(A.transactiondate) from Yaw A where A.axissystemflag = 'E' ");
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		
		Timestamp transdate = null;
		// The aggregate query returns at most one element; this check only guards the get(0) call.
		if (transactiondate.size() > 0) {
			transdate = transactiondate.get(0);
		}
		em.close();
		return transdate;
		}
	}
	/**
	 * Same as generateTransactionDate but for rows flagged "S", so the controller spaces those
	 * rows on their own timeline.
	 */
	@Override
	public Timestamp generateTransactionDateStability() {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf = applicationContext
				.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		Query query = em.createQuery("select max(A.transactiondate) from Yaw A where A.axissystemflag = 'S' ");
		List<Timestamp> transactiondate = query.getResultList();
		System.out.println("InDao");
		
		Timestamp transdate = null;
		if (transactiondate.size() > 0) {
			transdate = transactiondate.get(0);
		}
		em.close();
		return transdate;
		}
	}

}
