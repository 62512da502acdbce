package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Registered both as a Spring repository and as a session-scoped managed bean under the same name.
 * The instance holds no state, since every method gets its own EntityManager.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO{
	
	/**
	 * Inserts STALL analytics for eoddate. Running it twice for the same date inserts duplicate
	 * rows unless the table's constraints reject them.
	 */
	@Override
	public void updateStabilityToStall(Date eoddate){
		
		
		// Builds one AircraftPositionAnalytics row per matched stability transform for the STALL
		// case. The axis ratios average eleven components, Stall included, so each sum is divided
		// by 11. The coefficient is the mean of the three axis averages, and the gradient is that
		// coefficient divided by 100. For example, x, y and z averages of 3, 6 and 9 give a
		// coefficient of 6 and a gradient of 0.06. id and earthtobodytransformid are written as 0.
		// The GROUP BY repeats every non-constant select expression, so an edit to a formula must
		// be mirrored there.
		String query = "INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "
				
				+ "					(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11 , "
				+ "					(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11 , "
				+ "					(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 , "
				+ "					(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
					
				+ "					((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "

				+ " '',0,?1,l.xaxis,l.yaxis,l.zaxis "
				+ "	,'STALL',?2 "
				+ "	,l.id "
				
				+ " FROM   StabilityToBodyTransform eb "
				+ "		,BodyAxisSystem b "
				+ " 	, Fuel f "
				+ "		,Propeller p "
				+ "		,Pressure pr "
				+ "		,AngleOfAttack a "
				+ "		,Drag d "
				+ "		,Engine e "
				+ "		,Thrust t "
				+ "		,Cargo c "
				+ "		,Regression reg "
				+ "		,CentreOfGravity cog "
				+ "		,Stall l "
				+ " where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 "
				+ " and  b.transactiondate = ? 5 "
				+ " and b.stallid = l.id "
				+ " and b.fuelid = f.id "
				+ " and b.propellerid = p.id "
				+ " and b.pressureid = pr.id "
				+ " and b.angleofattackid = a.id "
				+ " and b.dragid = d.id "
				+ " and b.engineid = e.id "
				+ " and b.thrustid = t.id "
				+ " and b.cargoid = c.id "
				+ " and b.regressionid = reg.id "
				+ " and b.centreofgravityid = cog.id "
				+ " and  l.transactiondate = ?3 "  
				+ " GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11 , "
				+ " (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11 , "
				+ " (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 , "
				+ "					(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
				+ "					((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
				+ "	  l.xaxis,l.yaxis,l.zaxis "
				+ "	,'STALL' ";
		
		
		// A new Spring context is built on every call and is never closed here, so each call
		// constructs a fresh set of configured beans, including the EntityManagerFactory taken
		// from it.
		ApplicationContext applicationContext =
                new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
	 
	  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	  
	  EntityManager entityManager = entityManagerFactory.createEntityManager();
	 
	  EntityTransaction transaction = entityManager.getTransaction();
	 
	  transaction.begin();
	  // The statement is passed to createQuery, so it is parsed as JPQL, not native SQL; the
	  // column list, the '' literal and the "? 5" spacing must be accepted by the provider's JPQL
	  // parser as written.
	  Query querystr = entityManager.createQuery(query);
	  
	  // Parameter 1 is bound to null, so timeoffailure is always null for rows written by this
	  // method.
	  querystr.setParameter(1,null);
	  // The same end-of-day date fills slot 2 (lastprocessupdatedtransdatetime) and slots 3 to 5,
	  // which filter the Stall, transform and body rows; all of them must carry a transactiondate
	  // equal to eoddate, with time of day included, to be picked up.
	  querystr.setParameter(2,eoddate);
	  querystr.setParameter(3,eoddate);
	  querystr.setParameter(4,eoddate);
	  querystr.setParameter(5,eoddate);
	  
	  
	  // The affected row count is discarded, so a date that matches nothing ends quietly with zero
	  // rows inserted.
	  querystr.executeUpdate();
	  
	  // The commit is reached only if executeUpdate succeeds. On an exception the transaction is
	  // left open and the EntityManager is not closed, because there is no finally block.
	  transaction.commit();
	 
	  entityManager.close();
		
		

	}
	
	/**
	 * Inserts DRAG analytics derived from stability-to-body transforms for eoddate. No existing
	 * rows are checked first.
	 */
	@Override
	public void updateStabilityToDrag(Date eoddate){
		
		

		// Same shape as the STALL insert, but with ten components, Stall left out, so the divisor
		// is 10. finalx/y/z and lasttransactionid come from the Drag row, and the date filter on
		// ?3 applies to Drag. If a component is added or removed, both the divisor and the GROUP
		// BY copies must change together.
		String query = "INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "
				
				+ "					(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "					(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "					(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "					(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					
				+ "					((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "

				+ " '',0,?1,d.xaxis,d.yaxis,d.zaxis "
				+ "	,'DRAG',?2 "
				+ "	,d.id "
				
				+ " FROM   StabilityToBodyTransform eb "
				+ "		,BodyAxisSystem b "
				+ " 	, Fuel f "
				+ "		,Propeller p "
				+ "		,Pressure pr "
				+ "		,AngleOfAttack a "
				+ "		,Drag d "
				+ "		,Engine e "
				+ "		,Thrust t "
				+ "		,Cargo c "
				+ "		,Regression reg "
				+ "		,CentreOfGravity cog "

				+ " where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 "
				+ " and  b.transactiondate = ? 5 "
				+ " and b.fuelid = f.id "
				+ " and b.propellerid = p.id "
				+ " and b.pressureid = pr.id "
				+ " and b.angleofattackid = a.id "
				+ " and b.dragid = d.id "
				+ " and b.engineid = e.id "
				+ " and b.thrustid = t.id "
				+ " and b.cargoid = c.id "
				+ " and b.regressionid = reg.id "
				+ " and b.centreofgravityid = cog.id "
				+ " and  d.transactiondate = ?3 "  
				+ " GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ " (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ " (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "					(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "					((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ "	  d.xaxis,d.yaxis,d.zaxis "
				+ "	,'DRAG' "
				+ "	,d.id ";
		
		
		// This repeats the lifecycle of the STALL method: a fresh context per call, a single
		// resource-local transaction, and no cleanup if executeUpdate throws.
		ApplicationContext applicationContext =
                new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
	 
	  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	  
	  EntityManager entityManager = entityManagerFactory.createEntityManager();
	 
	  EntityTransaction transaction = entityManager.getTransaction();
	 
	  transaction.begin();
	  Query querystr = entityManager.createQuery(query);
	  
	  querystr.setParameter(1,null);
	  querystr.setParameter(2,eoddate);
	  querystr.setParameter(3,eoddate);
	  querystr.setParameter(4,eoddate);
	  querystr.setParameter(5,eoddate);
	  
	  
	  querystr.executeUpdate();
	  
	  transaction.commit();
	 
	  entityManager.close();
		
		
	}
	
	/**
	 * Inserts DRAG analytics derived from earth-to-body transforms for eoddate. Rows from this
	 * method and from updateStabilityToDrag share the 'DRAG' code and are told apart only by which
	 * transform id is nonzero.
	 */
	@Override
	public void updateEarthToDrag(Date eoddate){
		

		// Writes the DRAG row against EarthToBodyTransform instead, so the transform id goes to
		// earthtobodytransformid and stabilitytobodytransformid is 0. In the coefficient and
		// gradient expressions the first term sums zaxis rather than xaxis, so z counts twice and
		// x is left out. For example, averages x=3, y=6, z=9 give (9+6+9)/3 = 8 here, against 6 in
		// the stability queries.
		String query = "INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "
				
				+ "					(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "					(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "					(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "					(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					
				+ "					((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "

				+ " '',0,?1,d.xaxis,d.yaxis,d.zaxis "
				+ "	,'DRAG',?2 "
				+ "	,d.id "
				
				+ " FROM   EarthToBodyTransform eb "
				+ "		,BodyAxisSystem b "
				+ " 	, Fuel f "
				+ "		,Propeller p "
				+ "		,Pressure pr "
				+ "		,AngleOfAttack a "
				+ "		,Drag d "
				+ "		,Engine e "
				+ "		,Thrust t "
				+ "		,Cargo c "
				+ "		,Regression reg "
				+ "		,CentreOfGravity cog "

				+ " where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 "
				+ " and  b.transactiondate = ? 5 "
				+ " and b.fuelid = f.id "
				+ " and b.propellerid = p.id "
				+ " and b.pressureid = pr.id "
				+ " and b.angleofattackid = a.id "
				+ " and b.dragid = d.id "
				+ " and b.engineid = e.id "
				+ " and b.thrustid = t.id "
				+ " and b.cargoid = c.id "
				+ " and b.regressionid = reg.id "
				+ " and b.centreofgravityid = cog.id "
				+ " and  d.transactiondate = ?3 "  
				+ " GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ " (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ " (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "					(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "					((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ "	  d.xaxis,d.yaxis,d.zaxis "
				+ "	,'DRAG',d.id ";
		
		
		ApplicationContext applicationContext =
                new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
	 
	  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	  
	  EntityManager entityManager = entityManagerFactory.createEntityManager();
	 
	  EntityTransaction transaction = entityManager.getTransaction();
	 
	  transaction.begin();
	  Query querystr = entityManager.createQuery(query);
	  
	  querystr.setParameter(1,null);
	  querystr.setParameter(2,eoddate);
	  querystr.setParameter(3,eoddate);
	  querystr.setParameter(4,eoddate);
	  querystr.setParameter(5,eoddate);
	  
	  
	  querystr.executeUpdate();
	  
	  transaction.commit();
	 
	  entityManager.close();
		
		

		
	}
	
	

	
}
