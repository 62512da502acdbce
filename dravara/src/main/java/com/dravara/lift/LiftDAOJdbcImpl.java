/*
 * JPA data access for Lift records. Each method builds a new Spring context from
 * AerodynamicsConfiguration, takes its EntityManagerFactory and opens one EntityManager for a
 * single operation. Try-with-resources closes the context when the method ends. Writes run inside
 * an explicit EntityTransaction. The two max-date queries supply the base that LiftController adds
 * ten seconds to when it inserts a record.
 */
package com.dravara.lift;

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

@Repository("liftDao")
@ManagedBean("liftDao")
@SessionScoped

public class LiftDAOJdbcImpl implements LiftDAO{

	@Override
	public void insert(Lift lift) {
		
// The context lives only for this call and is closed when the try block exits, so no factory or
// EntityManager is kept between calls.
try (AnnotationConfigApplicationContext applicationContext=new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory=applicationContext.getBean(EntityManagerFactory.class);
		
        EntityManager entityManager=entityManagerFactory.createEntityManager();
		
		
		EntityTransaction transaction=entityManager.getTransaction();
		
		// The transaction begins before persist, and the commit happens inside the inner try. The
		// finally block closes the EntityManager whether or not the commit succeeds.
		transaction.begin();
		try {
		
	    entityManager.persist(lift);
		
		transaction.commit();
		
		} finally {
		entityManager.close();
		}
}
	}

	@Override
	public List<Lift> getLifts() {
		try (AnnotationConfigApplicationContext applicationContext=new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory=applicationContext.getBean(EntityManagerFactory.class);
		
        EntityManager entityManager=entityManagerFactory.createEntityManager();
		
	    // The query uses the JPQL entity name Lift with alias A. It has no ORDER BY, so the row
	    // order is whatever the database returns.
	    Query query = entityManager.createQuery("select A from Lift A ");  
	    
	  	List<Lift> lift= query .getResultList();
	  	
	  	System.out.println("InDao");
	  	
		
		// The results are read before the EntityManager closes, and the returned entities are
		// detached from it.
		entityManager.close();
		
		return lift;
		}
	}

	@Override
	public Lift getLift(int liftid) {
		
		try (AnnotationConfigApplicationContext applicationContext=new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory=applicationContext.getBean(EntityManagerFactory.class);
		
        EntityManager entityManager=entityManagerFactory.createEntityManager();
		
			
	    // find looks up by primary key and returns null when no row has that id.
	    Lift lift = entityManager.find(Lift.class,liftid);
		
		entityManager.close();
		
		
		return lift;
		}
	}

	@Override
	public void updateLift(Lift lift) {
		
		try (AnnotationConfigApplicationContext applicationContext=new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory=applicationContext.getBean(EntityManagerFactory.class);
		
        EntityManager entityManager=entityManagerFactory.createEntityManager();
		
		
		EntityTransaction transaction=entityManager.getTransaction();
		
		transaction.begin();
		try {
		
		System.out.println(lift.getId());
		
        
        // This bulk JPQL update overwrites the value, axes, flag and date of the row whose id is
        // bound to ?1. It bypasses the persistence context, so the Lift argument is never
        // attached. If no id matches, zero rows change.
        Query query = entityManager.createQuery("update Lift A set A.liftval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7 where A.id = ?1");
     
		
		query.setParameter(2,lift.getLiftval());
		query.setParameter(3,lift.getXaxis());
		query.setParameter(4, lift.getYaxis());
		query.setParameter(5, lift.getZaxis());
		query.setParameter(6, lift.getAxissystemflag());
		query.setParameter(7, lift.getTransactiondate());
		query.setParameter(1, lift.getId());

		// executeUpdate requires the active transaction begun above; JPA rejects a bulk update
		// without one.
		query.executeUpdate();
		
	    transaction.commit();
		
		
		} finally {
		entityManager.close();
		}
		
		
		
		}
	}

	@Override
	public Timestamp  generateTransactionDate() {
		try (AnnotationConfigApplicationContext applicationContext=new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory=applicationContext.getBean(EntityManagerFactory.class);
		
        EntityManager entityManager=entityManagerFactory.createEntityManager();
        
			
	    // The aggregate returns one row. When no "E" rows exist, that row holds null, so transdate
	    // stays null and the controller falls back to the start date. The size check only guards
	    // against an empty list.
	    Query query = entityManager.createQuery("select max(A.transactiondate) from Lift A where A.axissystemflag = 'E' ");  
	    
	  	List<Timestamp> transactiondate= query .getResultList();
	  	
	  	System.out.println("InDao");
	  	
	  	Timestamp transdate=null;
	  	
	  	if(transactiondate.size()>0)
	  	{
	  		 transdate=transactiondate.get(0);
	  	}
	  	
		
		entityManager.close();
	  
		return transdate;
		}
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		try (AnnotationConfigApplicationContext applicationContext=new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory=applicationContext.getBean(EntityManagerFactory.class);
		
        EntityManager entityManager=entityManagerFactory.createEntityManager();
        
			
	    // Same as the "E" query, but for flag 'S'. The literal must match the flag value that the
	    // controller checks and stores.
	    Query query = entityManager.createQuery("select max(A.transactiondate) from Lift A where A.axissystemflag = 'S' ");  
	    
	  	List<Timestamp> transactiondate= query .getResultList();
	  	
	  	System.out.println("InDao");
	  	
	  	Timestamp transdate=null;
	  	
	  	if(transactiondate.size()>0)
	  	{
	  		 transdate=transactiondate.get(0);
	  	}
	  	
		
		entityManager.close();
	  
		return transdate;
		}
	}

}
