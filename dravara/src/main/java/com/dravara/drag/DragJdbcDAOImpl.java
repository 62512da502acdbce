/*
 * Implements Drag storage with JPA. Each method builds its own Spring context from
 * AerodynamicsConfiguration and takes the EntityManagerFactory bean from it. It then opens a fresh
 * EntityManager for that one call, so no manager or managed entity lives between calls. The
 * context is closed when its try-with-resources block ends. Writes run inside their own
 * EntityTransaction; reads run without one. The two generate methods return the newest transaction
 * time for flag "E" or "S", which the controller turns into the next stamp.
 */
package com.dravara.drag;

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

@Repository("dragDao")
@ManagedBean("dragDao")
@SessionScoped
public class DragJdbcDAOImpl implements DragDAO {
    /**
     * Persists within its own transaction; if persist or commit throws, the manager is still closed.
     */
    @Override
    public void insert(Drag drag) {
//Entity Manager CODE
	try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
        // All work has to finish inside the block, because closing the context at its end also
        // shuts down the beans it created.
        EntityManagerFactory entityManagerFactory = 
                    applicationContext.getBean(EntityManagerFactory.class);

        EntityManager entityManager = entityManagerFactory.createEntityManager();
        
        EntityTransaction transaction = entityManager.getTransaction();
        // JPA only allows persist inside an active transaction; the row is written when the commit
        // runs.
        transaction.begin();
        try {
        entityManager.persist(drag);

        transaction.commit();
        } finally {
        entityManager.close();
        }
	}
    }
	
    @Override
    public List<Drag> getDrags() {

	try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
        EntityManagerFactory entityManagerFactory = 
                            applicationContext.getBean(EntityManagerFactory.class);
        EntityManager entityManager = entityManagerFactory.createEntityManager();

        // The JPQL has no where or order clause, so every row comes back in no set order.
        Query query = entityManager.createQuery("select A from Drag A ");

        List<Drag> drag = query.getResultList();
        System.out.println("InDao");
        
	// The list is filled before the manager closes, and the returned Drag objects are detached
	// from then on.
	entityManager.close();                
        return drag;
	}
    }
    
    @Override
    public Drag getDrag(int dragid) {
    	
    	try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
        EntityManager entityManager = entityManagerFactory.createEntityManager();
    	
		// find returns null when no row has this id; the found entity becomes detached once the
		// manager closes.
		Drag drag = entityManager.find(Drag.class, dragid);
		entityManager.close();
                
		return drag;

    	}
    }
    
    @Override
    public void updateDrag(Drag drag) {
        
    	try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
        EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        
        EntityTransaction transaction = entityManager.getTransaction();
        transaction.begin();
        try {
        
        System.out.println(drag.getId());
        // A bulk JPQL update by id changes only these six fields, straight in the database,
        // without loading the entity. Parameters bind by their number, so the id at ?1 can be set
        // last. If no row has the id, executeUpdate changes nothing and raises no error.
        Query query = entityManager.createQuery("update Drag A set A.dragval = ?2,  A.xaxis = ?3,A.yaxis = ?4,A.zaxis = ?5 ,A.axissystemflag = ?6 ,A.transactiondate = ?7 where A.id = ?1");
        query.setParameter(2,drag.getDragval());
        query.setParameter(3,drag.getXaxis());
        query.setParameter(4,drag.getYaxis());
        query.setParameter(5,drag.getZaxis());
        query.setParameter(6,drag.getAxissystemflag());
        query.setParameter(7,drag.getTransactiondate());
        query.setParameter(1,drag.getId());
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

        // When no "E" row exists, MAX yields a single row holding null, so the caller gets null
        // and falls back to the aircraft start time.
        Query query = entityManager.createQuery("select max(A.transactiondate) from Drag A where A.axissystemflag = 'E' ");
        List<Timestamp> transactiondate = query.getResultList();
        System.out.println("InDao");
        Timestamp transdate = null;
        
        // The one aggregate row is taken as it is, null included.
        if(transactiondate.size()> 0 ){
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

        // The same lookup for flag "S", which keeps its own sequence of times.
        Query query = entityManager.createQuery("select max(A.transactiondate) from Drag A where A.axissystemflag = 'S' ");
        List<Timestamp> transactiondate = query.getResultList();
        System.out.println("InDao");
        Timestamp transdate = null;
        
        if(transactiondate.size()> 0 ){
            transdate = transactiondate.get(0);
        } 
	entityManager.close();                
        return transdate;
    	}
    }
    
}
