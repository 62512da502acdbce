/*
 * Stores and reads CentreOfGravity entities through JPA. Each method builds a fresh Spring context
 * from AerodynamicsConfiguration, takes its EntityManagerFactory and opens one EntityManager, then
 * closes that manager before try-with-resources closes the context. Insert and update run inside
 * their own transaction, while reads run without one. No state is kept between calls, so every
 * entity returned is already detached.
 */
package com.dravara.centreofgravity;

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

@Repository("centreofgravityDao")
@ManagedBean("centreofgravityDao")
@SessionScoped
public class CentreOfGravityJdbcDAOImpl implements CentreOfGravityDAO {

	
	/**
	 * Errors from persist or commit propagate to the caller, after the inner finally has closed
	 * the manager and the outer try has closed the context.
	 */
	public void insert(CentreOfGravity centreofgravity){
		 // A new AnnotationConfigApplicationContext is created on every call and closed when the
		 // call ends, with its beans, including the EntityManagerFactory.
		 try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	        EntityManager entityManager = entityManagerFactory.createEntityManager();
	        EntityTransaction transaction = entityManager.getTransaction();
	        transaction.begin();
	        try {
	        entityManager.persist(centreofgravity);
	        transaction.commit();
	        
	        // close also runs if persist or commit throws.
	        } finally {
	        entityManager.close();
	        }
		 }
	    }
		
	     
	   
	
	    /**
	     * The query has no where or order by, so every row is returned in an order the database
	     * chooses. getResultList fills the list before the manager closes.
	     */
	    public List<CentreOfGravity> getCentreOfGravitys() {
	        try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	        EntityManager entityManager = entityManagerFactory.createEntityManager();
	        Query query = entityManager.createQuery("select A from CentreOfGravity A ");
	        List<CentreOfGravity> centreofgravity = query.getResultList();
	        System.out.println("InDao");
	        entityManager.close();
	        return centreofgravity;
	        }
	    }
	    /**
	     * The entity is looked up by primary key, and a missing id yields null rather than an
	     * exception.
	     */
	    public CentreOfGravity getCentreOfGravity(int centreofgravityid)
	    {
	    	CentreOfGravity centreofgravity = null;

	        try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	        EntityManager entityManager = entityManagerFactory.createEntityManager();
	        centreofgravity = entityManager.find(CentreOfGravity.class, centreofgravityid);
	        entityManager.close();
	        return centreofgravity;
	        }
	    }
	    /* Update centre of gravity */
	    public void updateCentreOfGravity(CentreOfGravity centreofgravity) {
	        // A bulk JPQL update bypasses the persistence context and matches rows only by id. If
	        // no row has that id, zero rows change, the ignored executeUpdate count is 0, and the
	        // method returns normally.
	        try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	        EntityManager entityManager = entityManagerFactory.createEntityManager();
	        EntityTransaction transaction = entityManager.getTransaction();
	        transaction.begin();
	        try {
	        System.out.println(centreofgravity.getId());
	        // Positional parameters bind by their number, not their place in the string, so
	        // setting ?1 last is fine.
	        Query query = entityManager.createQuery ("update CentreOfGravity A set A.centreofgravityval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7 where A.id = ?1");
	        query.setParameter (2, centreofgravity.getCentreofgravityval());
	        query.setParameter (3, centreofgravity.getXaxis());
	        query.setParameter (4, centreofgravity.getYaxis());
	        query.setParameter (5, centreofgravity.getZaxis());
	        query.setParameter (6, centreofgravity.getAxissystemflag());
	        query.setParameter (7, centreofgravity.getTransactiondate());
	        query.setParameter (1,centreofgravity.getId());
	        // executeUpdate needs the transaction begun above; without an active transaction JPA
	        // throws TransactionRequiredException.
	        query.executeUpdate ();
	        transaction.commit();
	        
	        } finally {
	        entityManager.close();
	        }
	        }
	    }
	    
	    /**
	     * Returns the newest transaction date among rows flagged 'E'. For example, 'E' rows at
	     * 10:00:00 and 10:00:20 give 10:00:20, and 'S' rows are ignored. MAX without GROUP BY
	     * yields one row holding null when no row matches, so the result is still null in that
	     * case.
	     */
	    public Timestamp generateTransactionDate()
	    {
	    	try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	        EntityManager entityManager = entityManagerFactory.createEntityManager();
	        Query query = entityManager.createQuery("select max(A.transactiondate) from CentreOfGravity A where A.axissystemflag = 'E' ");
	        List<Timestamp> transactiondate = query.getResultList();
	        System.out.println("InDao");
	        Timestamp transdate = null;
	        if(transactiondate.size() > 0 )
	       {
	    	   transdate =  transactiondate.get(0);
	     
	      }
	        entityManager.close();
	        return transdate;
	    	}
	    }
	    /**
	     * This mirrors the 'E' lookup for rows flagged 'S'. Rows with any other flag, including
	     * null, fall under neither maximum.
	     */
	    public Timestamp generateTransactionDateStability()
	    {
	    	try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	        EntityManager entityManager = entityManagerFactory.createEntityManager();
	        Query query = entityManager.createQuery("select max(A.transactiondate) from CentreOfGravity A where A.axissystemflag = 'S' ");
	        List<Timestamp> transactiondate = query.getResultList();
	        System.out.println("InDao");
	        Timestamp transdate = null;
	        if(transactiondate.size() > 0 )
	       {
	    	   transdate =  transactiondate.get(0);
	     
	      }
	        entityManager.close();
	        return transdate;
	    	}
	    }
	    
	   
	    
	    
	    
	    
	    
	 
}
