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
 * Each method below opens its own EntityManager and transaction and closes it before returning, so
 * no persistence state is carried between calls.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {

	
	/**
	 * Writes one AircraftPositionAnalytics row per earth-to-body transform for the end-of-day
	 * date, tagged with transcode 'PITCH' and the pitch row's id as lasttransactionid.
	 */
	@Override
	public void updateBodyAxisToPitch(java.util.Date eoddate) {

		// A new ApplicationContext is built from AerodynamicsConfiguration on every call, so each
		// call gets its EntityManagerFactory from that fresh context.
		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		
		EntityTransaction transaction = entityManager.getTransaction();
		// The insert runs inside this transaction and becomes visible to other sessions only at
		// the commit below.
		transaction.begin();

		// The SELECT list is matched to the INSERT column list by position, so adding or
		// reordering a column means changing both lists. Each ratio is the mean of ten source
		// axes; for example, x values summing to 50 give 5. The gradient is the coefficient
		// divided by 100, so a coefficient of 12 gives 0.12.
		Query query8 = entityManager.createQuery(
		"INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "+
			"SELECT 0,eb.id,0, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0,?1,pt.xaxis,pt.yaxis,pt.zaxis ,'PITCH',?2 ,pt.id "
					+"FROM EarthToBodyTransform eb ,BodyAxisSystem b , Pitch pt,Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
					+"where b.id = eb.bodyaxissystemid "
					+"and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 "
					+"and b.pitchid = pt.id "
					+"and b.fuelid = f.id "
					+"and b.propellerid = p.id "
					+"and b.pressureid = pr.id "
					+"and b.angleofattackid = a.id "
					+"and b.dragid = d.id "
					+"and b.engineid = e.id "
					+"and b.thrustid = t.id "
					+"and b.cargoid = c.id "
					+"and b.regressionid = reg.id "
					+"and b.centreofgravityid = cog.id "
					+"and  pt.transactiondate = ?3 "

					+"GROUP BY eb.id, "
					
					+"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
					+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
					+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
					+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
					+" pt.xaxis,pt.yaxis,pt.zaxis ,'PITCH',pt.id ");
			// Parameter 1 fills timeoffailure, which is written as null on every run.
			query8.setParameter(1,null);
			// Parameter 2 stamps lastprocessupdatedtransdatetime, and parameters 3 to 5 restrict
			// the pitch, earth-to-body and body-axis rows to the same date. All four therefore
			// take the one end-of-day value.
			query8.setParameter(2,eoddate);
			query8.setParameter(3,eoddate);
			query8.setParameter(4,eoddate);
			query8.setParameter(5,eoddate);
			
			// If this statement throws, the commit and close below are skipped.
			query8.executeUpdate();
			
			transaction.commit();
			entityManager.close();
			
	}

	/**
	 * Does the same as updateBodyAxisToPitch, but joins through b.yawid to Yaw and tags the rows
	 * 'YAW' with the yaw row's id.
	 */
	@Override
	public void updateBodyAxisToYaw(java.util.Date eoddate) {

		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();

		// The column order and the ten-way averages must stay in step with the pitch query so that
		// rows from both methods line up in AircraftPositionAnalytics.
		Query query9 = entityManager.createQuery(
		"INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "+
			"SELECT 0,eb.id,0, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0,?1,y.xaxis,y.yaxis,y.zaxis ,'YAW',?2,y.id "
					+"FROM EarthToBodyTransform eb ,BodyAxisSystem b , Yaw y,Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
					+"where b.id = eb.bodyaxissystemid "
					+"and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 "
					+"and b.yawid = y.id "
					+"and b.fuelid = f.id "
					+"and b.propellerid = p.id "
					+"and b.pressureid = pr.id "
					+"and b.angleofattackid = a.id "
					+"and b.dragid = d.id "
					+"and b.engineid = e.id "
					+"and b.thrustid = t.id "
					+"and b.cargoid = c.id "
					+"and b.regressionid = reg.id "
					+"and b.centreofgravityid = cog.id "
					+"and  y.transactiondate = ?3 "

					+"GROUP BY eb.id, "
					
					+"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
					+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
					+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
					+ "(((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					+ "((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
					+" y.xaxis,y.yaxis,y.zaxis ,'YAW',y.id ");
			// Parameter 1 nulls timeoffailure. Parameters 2 to 5 all carry the end-of-day date.
			query9.setParameter(1,null);
			query9.setParameter(2,eoddate);
			query9.setParameter(3,eoddate);
			query9.setParameter(4,eoddate);
			query9.setParameter(5,eoddate);
			
			query9.executeUpdate();
			transaction.commit();
			entityManager.close();
	}

	/**
	 * Builds StabilityToBodyTransform rows for the date in two stages. Candidate rows are first
	 * gathered in StabilityToBodyTransformTmp, then averaged into the final table.
	 */
	@Override
	public void updateStabilityToBodyAxisTransform(java.util.Date eoddate) {

		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		
		EntityTransaction transaction = entityManager.getTransaction();
			transaction.begin();
			
			// First source: lift and stall are reached through the stability axis system's liftid
			// and stallid. Each ratio is the mean of the angle-of-attack, lift and stall axes; for
			// example, x values 3, 6 and 9 give 6.
			Query query3 = entityManager.createQuery("INSERT INTO StabilityToBodyTransformTmp (id,bodyaxissystemid,stabilityaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) "+
					"SELECT 0,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3 ,?6 "
					+ "  FROM StabilityAxisSystem s,BodyAxisSystem b,AngleOfAttack a ,Lift l,Stall st  WHERE "
					+ "s.angleofattackid = a.id and  s.transactiondate = ?4 and  b.transactiondate = ? 5 and  s.liftid = l.id and  s.stallid = st.id "
					+ "and  b.angleofattackid = a.id "
					+ "and  a.transactiondate = ?1 and  l.transactiondate = ?2 and  st.transactiondate = ?3  GROUP BY a.id,b.id,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3 ");
			
			// Second source: the same averages, but lift and stall are reached through the body
			// axis system's liftid and stallid, and the stability row is not tied to the angle of
			// attack.
			Query query4 = entityManager.createQuery("INSERT INTO StabilityToBodyTransformTmp (id,bodyaxissystemid,stabilityaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval ,transactiondate) "+
							"SELECT 0,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3  ,?6  "
							+ "FROM StabilityAxisSystem s,BodyAxisSystem b,AngleOfAttack a ,Lift l,Stall st  WHERE "
							+ "b.angleofattackid = a.id and "
							+ " s.transactiondate = ?4 and  b.transactiondate = ? 5 and  b.liftid = l.id and  b.stallid = st.id "
							+ "and  a.transactiondate = ?1 and  l.transactiondate = ?2 and  st.transactiondate = ?3  GROUP BY a.id,b.id,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3 ");
					
					// Averages the temporary rows into the final transform table
					Query query5 = entityManager.createQuery("INSERT INTO StabilityToBodyTransform (id,bodyaxissystemid,stabilityaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval ,transactiondate)  "+
							"SELECT 0,bodyaxissystemid,stabilityaxissystemid,sum(xaxisratioval)/count(id) ,"
							+ "sum(yaxisratioval)/count(id),sum(zaxisratioval)/count(id),?1 "
							+ "FROM StabilityToBodyTransformTmp ");
					
			// Parameters 1 to 5 restrict every joined table to the end-of-day date, and parameter
			// 6 stamps the temporary rows with that date.
			query3.setParameter(1, eoddate);
			query3.setParameter(2, eoddate);
			query3.setParameter(3, eoddate);
			query3.setParameter(4, eoddate);
			query3.setParameter(5, eoddate);
			query3.setParameter(6, eoddate);
				
			// Both temporary inserts must run before query5, which reads whatever the temporary
			// table holds.
			query3.executeUpdate();
			
			query4.setParameter(1, eoddate);
			query4.setParameter(2, eoddate);
			query4.setParameter(3, eoddate);
			query4.setParameter(4, eoddate);
			query4.setParameter(5, eoddate);
			query4.setParameter(6, eoddate);
					
			query4.executeUpdate();
			
			// Each ratio is averaged over the temporary rows. For example, two rows with x of 2
			// and 4 give 6 / 2 = 3. Parameter 1 stamps the resulting transform rows with the date.
			query5.setParameter(1, eoddate);
				
			// All three inserts share one transaction, so query5 can see the uncommitted temporary
			// rows.
			query5.executeUpdate();
			
				transaction.commit();
		
				entityManager.close();	
	}

	/**
	 * Writes AircraftPositionAnalytics rows from StabilityToBodyTransform, tagged 'LIFT'. The
	 * transform id goes in the third column, stabilitytobodytransformid, while
	 * earthtobodytransformid is written as 0.
	 */
	@Override
	public void updateStabilityToLift(java.util.Date eoddate) {

		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		
	
// Lift is added as an eleventh source axis, so every mean divides by 11; for example, x values
// summing to 55 give 5. The gradient is still the coefficient divided by 100.
Query query8 = entityManager.createQuery(			
		"INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "+
			"SELECT 0,0,eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
				+ " '',0,?1,l.xaxis,l.yaxis,l.zaxis ,'LIFT',?2,l.id "
					+"FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog,Lift l "
					+"where b.id = eb.bodyaxissystemid "
					+"and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 "
					+"and b.liftid = l.id "
					+"and b.fuelid = f.id "
					+"and b.propellerid = p.id "
					+"and b.pressureid = pr.id "
					+"and b.angleofattackid = a.id "
					+"and b.dragid = d.id "
					+"and b.engineid = e.id "
					+"and b.thrustid = t.id "
					+"and b.cargoid = c.id "
					+"and b.regressionid = reg.id "
					+"and b.centreofgravityid = cog.id "
					+"and  l.transactiondate = ?3 "

					+"GROUP BY eb.id, "
					
					+"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11 , "
					+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11 , "
					+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11 , "
					+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3, "
					+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis+l.xaxis)/11) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis+l.yaxis)/11) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis+l.zaxis)/11))/3)/100, "
					+" l.xaxis,l.yaxis,l.zaxis ,'LIFT' ");
	
			// Parameter 1 nulls timeoffailure, parameter 2 stamps the update time, and parameters
			// 3 to 5 limit the lift, transform and body-axis rows to the end-of-day date.
			query8.setParameter(1,null);
			query8.setParameter(2,eoddate);
			query8.setParameter(3,eoddate);
			query8.setParameter(4,eoddate);
			query8.setParameter(5,eoddate);
			
			// This query reads StabilityToBodyTransform rows for the date, so it finds rows only
			// once updateStabilityToBodyAxisTransform has committed for that date.
			query8.executeUpdate();
			
			transaction.commit();
			entityManager.close();
		
	}

}
