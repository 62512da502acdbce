/*
 * Builds the end-of-day aerodynamics data for one date inside the database, using JPQL bulk INSERT
 * ... SELECT statements plus one batch insert and a set of stored-procedure calls. The axis-system
 * methods copy the ids of same-date component rows flagged 'E' or 'S' into EarthAxisSystem,
 * BodyAxisSystem and StabilityAxisSystem. The transform methods average roll, yaw and pitch (or
 * angle of attack, lift and stall) values through temporary tables into EarthToBodyTransform and
 * StabilityToBodyTransform, and the remaining update methods write AircraftPositionAnalytics rows
 * tied to those transform rows, each tagged with one component name. Each later statement filters
 * its inputs on transactiondate equal to the given date, so a stage finds rows only if the stages
 * it reads from have already run for that date. Every method builds its own Spring context,
 * EntityManager and resource-local transaction, so calls share nothing except the tables. The
 * injected DataSource is used only by insertEODSchedule.
 */
package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;
import java.util.Map;

import javax.annotation.ManagedBean;
import javax.annotation.Resource;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.persistence.StoredProcedureQuery;
import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * DAO that runs the EOD axis system and transform update queries.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {
    private DataSource dataSource;
    /**
     * @param dataSource the dataSource to set
     */
    @Resource(name="dataSource")
    public void setDataSource(DataSource dataSource) {
            // Injection is by the resource name "dataSource". The reference is kept as given, and
            // insertEODSchedule builds a new batch-insert object around it on each call.
            this.dataSource = dataSource;
    }
    
    /*
     * EARTH AXIS SYSTEM
     */
    @Override
    public void updateEarthAxisSystem(Date eoddate) {
        // A new annotation context is built from the configuration class on every call, so each
        // run re-creates its beans, including the EntityManagerFactory taken from it. The context
        // is closed when the call ends.
        try (AnnotationConfigApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
        // getBean by type needs exactly one EntityManagerFactory bean in the new context. With
        // none or with several, Spring throws here, before any EntityManager or transaction
        // exists.
        EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
        // A fresh EntityManager on every call, so no entities cached by an earlier call are
        // visible. The bulk INSERT goes straight to the database and does not pass through this
        // persistence context.
        EntityManager entityManager = emf.createEntityManager();
        EntityTransaction entityTrans = entityManager.getTransaction();
        // JPA allows executeUpdate only inside an active transaction, so begin must come before
        // the statement runs. Without it, executeUpdate throws TransactionRequiredException.
        entityTrans.begin();
        // The inner try lets the finally block close the EntityManager whether the statement
        // succeeds or throws. The exception itself still propagates to the caller.
        try {
        // Cross-joins fifteen component tables, each limited to rows flagged 'E' and dated
        // eoddate, and inserts one EarthAxisSystem row per distinct combination of their ids; the
        // GROUP BY over all fifteen ids removes repeated combinations. The row count multiplies:
        // two matching Fuel rows, three matching Drag rows and one row in every other table give 2
        // × 3 = 6 new rows. If any one table has no matching row, nothing is inserted and the
        // method still commits normally.
        Query earthQuery = entityManager.createQuery("INSERT INTO EarthAxisSystem " + 
    		" (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"
        		+ "centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
        		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
        		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,"
        		+ "Yaw i,Roll j,Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf" + 
        		" where a.axissystemflag = 'E' and  b.axissystemflag ='E' and  st.axissystemflag ='E' and"
                + "  lf.axissystemflag ='E' and c.axissystemflag ='E' and " +
        		"d.axissystemflag ='E' and e.axissystemflag ='E' and f.axissystemflag ='E' and " +
        		"g.axissystemflag ='E' and h.axissystemflag ='E' and i.axissystemflag ='E' and " +
        		"j.axissystemflag ='E' and k.axissystemflag ='E' and l.axissystemflag ='E' and " +
        		"m.axissystemflag ='E' and a.transactiondate = ?1 and b.transactiondate = ?2" +
        		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
        		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
        		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
        		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                " = ?14 and lf.transactiondate = ?15 " +        		
        		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
        		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");   
        // Positions 1 to 15 filter the fifteen tables by date, and position 16 becomes the
        // transactiondate of each new row. Binding is by number, so the order of these calls does
        // not matter, but every one of the sixteen must be bound before executeUpdate. A null date
        // matches no rows, because an equality test against null is never true.
        earthQuery.setParameter(1, eoddate);
        earthQuery.setParameter(2, eoddate);
        earthQuery.setParameter(3, eoddate);
        earthQuery.setParameter(4, eoddate);
        earthQuery.setParameter(5, eoddate);
        earthQuery.setParameter(6, eoddate);
        earthQuery.setParameter(7, eoddate);
        earthQuery.setParameter(8, eoddate);
        earthQuery.setParameter(9, eoddate);
        earthQuery.setParameter(10, eoddate);
        earthQuery.setParameter(11, eoddate);
        earthQuery.setParameter(12, eoddate);
        earthQuery.setParameter(13, eoddate);
        earthQuery.setParameter(14, eoddate);
        earthQuery.setParameter(15, eoddate);
        earthQuery.setParameter(16, eoddate);
        // The inserted-row count returned here is discarded, so callers cannot tell how many
        // combinations were written.
        earthQuery.executeUpdate();
        // Commit covers only the single INSERT; on an exception before it the finally block still
        // closes the EntityManager.
        entityTrans.commit();
        } finally {
        // Runs on success and on failure. The Spring context is closed after this by
        // try-with-resources, so the manager is closed before the factory that created it.
        entityManager.close();
        }
        }
    }
    /*
     * BODYAXIS SYSTEM
     */
    @Override
    public void updateBodyAxisSystem(Date eoddate) {
        // Same per-call context and resource-local transaction as the earth method. Here two
        // INSERTs share the one transaction, so a failure in the second leaves neither of them
        // committed.
        try (AnnotationConfigApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
        EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
        EntityManager entityManager = emf.createEntityManager();
        // The transaction is taken from this call's own manager, so it cannot include statements
        // issued by any other method of this class.
        EntityTransaction entityTrans = entityManager.getTransaction();
        entityTrans.begin();
        try {
        //Rows flagged as Earth Axis
        Query earthQuery = entityManager.createQuery("INSERT INTO BodyAxisSystem " + 
    		" (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"+ 
        		"centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
        		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
        		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j," + 
                   "Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf" + 
        		" where a.axissystemflag = 'E' and  b.axissystemflag ='E' and " +
                   " st.axissystemflag ='E' and  lf.axissystemflag ='E' and " +
                   "c.axissystemflag ='E' and " +
        		"d.axissystemflag ='E' and e.axissystemflag ='E' and f.axissystemflag ='E' and " +
        		"g.axissystemflag ='E' and h.axissystemflag ='E' and i.axissystemflag ='E' and " +
        		"j.axissystemflag ='E' and k.axissystemflag ='E' and l.axissystemflag ='E' and " +
        		"m.axissystemflag ='E' and a.transactiondate = ?1 and b.transactiondate = ?2" +
        		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
        		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
        		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
        		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                " = ?14 and lf.transactiondate = ?15 " +        		
        		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
        		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");
        // The first INSERT is the earth-axis query with BodyAxisSystem as the target. For a given
        // date, BodyAxisSystem therefore receives the same 'E' combinations that
        // updateEarthAxisSystem writes to EarthAxisSystem, and it needs the same sixteen date
        // bindings.
        earthQuery.setParameter(1, eoddate);
        earthQuery.setParameter(2, eoddate);
        earthQuery.setParameter(3, eoddate);
        earthQuery.setParameter(4, eoddate);
        earthQuery.setParameter(5, eoddate);
        earthQuery.setParameter(6, eoddate);
        earthQuery.setParameter(7, eoddate);
        earthQuery.setParameter(8, eoddate);
        earthQuery.setParameter(9, eoddate);
        earthQuery.setParameter(10, eoddate);
        earthQuery.setParameter(11, eoddate);
        earthQuery.setParameter(12, eoddate);
        earthQuery.setParameter(13, eoddate);
        earthQuery.setParameter(14, eoddate);
        earthQuery.setParameter(15, eoddate);
        earthQuery.setParameter(16, eoddate);
        // The two inserts read disjoint source rows ('E' versus 'S'), so running them in this
        // order or in reverse gives the same BodyAxisSystem contents.
        earthQuery.executeUpdate();
        //Rows flagged as Stability Axis
        Query stablityQuery = entityManager.createQuery("INSERT INTO BodyAxisSystem " + 
    		" (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"
        		+ "centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
        		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
        		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i,Roll j,"
                  + "Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf" + 
        		" where a.axissystemflag = 'S' and  b.axissystemflag ='S' and  st.axissystemflag ='S' and  " +
                    "lf.axissystemflag ='S' and c.axissystemflag ='S' and " +
        		"d.axissystemflag ='S' and e.axissystemflag ='S' and f.axissystemflag ='S' and " +
        		"g.axissystemflag ='S' and h.axissystemflag ='S' and i.axissystemflag ='S' and " +
        		"j.axissystemflag ='S' and k.axissystemflag ='S' and l.axissystemflag ='S' and" +
        		" m.axissystemflag ='S' and a.transactiondate = ?1 and b.transactiondate = ?2" +
        		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
        		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
        		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
        		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                " = ?14 and lf.transactiondate = ?15 " +        		
        		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
        		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");
        // The second INSERT filters on 'S' instead of 'E'. After both have run, BodyAxisSystem
        // holds the union of the two flag sets for the date. Calling the method twice for one date
        // inserts every combination again, because nothing here checks for rows already present.
        stablityQuery.setParameter(1, eoddate);
        stablityQuery.setParameter(2, eoddate);
        stablityQuery.setParameter(3, eoddate);
        stablityQuery.setParameter(4, eoddate);
        stablityQuery.setParameter(5, eoddate);
        stablityQuery.setParameter(6, eoddate);
        stablityQuery.setParameter(7, eoddate);
        stablityQuery.setParameter(8, eoddate);
        stablityQuery.setParameter(9, eoddate);
        stablityQuery.setParameter(10, eoddate);
        stablityQuery.setParameter(11, eoddate);
        stablityQuery.setParameter(12, eoddate);
        stablityQuery.setParameter(13, eoddate);
        stablityQuery.setParameter(14, eoddate);
        stablityQuery.setParameter(15, eoddate);
        stablityQuery.setParameter(16, eoddate);
        stablityQuery.executeUpdate();
        // Reached only after both executeUpdate calls return, so the 'E' and 'S' rows become
        // visible together.
        entityTrans.commit();
        } finally {
        entityManager.close();
        }
        }
    }
    /*
     * STABILITY AXIS SYSTEM
     */
    @Override
    public void updateStabilityAxisSystem(Date eoddate) {
            // Builds StabilityAxisSystem from the 'S' rows. Its SELECT matches the second INSERT
            // of updateBodyAxisSystem, so for one date both tables get identical 'S' combinations,
            // and the stability transform later joins the two.
            try (AnnotationConfigApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
            EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
            EntityManager entityManager = emf.createEntityManager();
            // A new transaction per call means a stability run can commit while the earth or body
            // runs for the same date have failed, or the other way round.
            EntityTransaction entityTrans = entityManager.getTransaction();
            entityTrans.begin();
            try {
            //Creating Stability Axis
            Query earthQuery = entityManager.createQuery("INSERT INTO StabilityAxisSystem " + 
            " (id,fuelid,cargoid,engineid,pressureid,propellerid,thrustid,regressionid, dragid,yawid,rollid,pitchid,"
            		+ "centreofgravityid,angleofattackid,stallid,liftid,transactiondate) " + 
            		" SELECT 0,a.id,b.id,c.id,d.id,e.id,f.id,g.id,h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id,?16" + 
            		" from Fuel a,Cargo b,Engine c,Pressure d,Propeller e,Thrust f,Regression g,Drag h,Yaw i," +
                       "Roll j,Pitch k,CentreOfGravity l,AngleOfAttack m,Stall st,Lift lf " + 
            		   "where a.axissystemflag = 'S' and " +
                       " b.axissystemflag ='S' and " +
                       " st.axissystemflag ='S' and  " +
                       "lf.axissystemflag ='S' and " +
                       "c.axissystemflag ='S' and " +
            		"d.axissystemflag ='S' and e.axissystemflag ='S' and f.axissystemflag ='S' and " +
            		     "g.axissystemflag ='S' and h.axissystemflag ='S' and i.axissystemflag ='S' and " +
            		     "j.axissystemflag ='S' and k.axissystemflag ='S' and l.axissystemflag ='S' and " +
            		     "m.axissystemflag ='S' and a.transactiondate = ?1 and b.transactiondate = ?2" +
            		" and c.transactiondate = ?3 and d.transactiondate = ?4 and e.transactiondate " +
            		"= ?5 and f.transactiondate = ?6 and g.transactiondate = ?7 and h.transactiondate" +
            		
            		" = ?8 and i.transactiondate = ?9 and j.transactiondate = ?10 and k.transactiondate" +
            		" = ?11 and l.transactiondate = ?12 and m.transactiondate = ?13 and st.transactiondate" +
                    " = ?14 and lf.transactiondate = ?15 " +         		
            		" group by a.id,b.id,c.id,d.id,e.id,f.id,g.id," + 
            		" h.id,i.id,j.id,k.id,l.id,m.id,st.id,lf.id ");   
            // Same binding scheme as the other axis inserts: fifteen date filters, and ?16 as the
            // date written on the new row.
            earthQuery.setParameter(1, eoddate);
            earthQuery.setParameter(2, eoddate);
            earthQuery.setParameter(3, eoddate);
            earthQuery.setParameter(4, eoddate);
            earthQuery.setParameter(5, eoddate);
            earthQuery.setParameter(6, eoddate);
            earthQuery.setParameter(7, eoddate);
            earthQuery.setParameter(8, eoddate);
            earthQuery.setParameter(9, eoddate);
            earthQuery.setParameter(10, eoddate);
            earthQuery.setParameter(11, eoddate);
            earthQuery.setParameter(12, eoddate);
            earthQuery.setParameter(13, eoddate);
            earthQuery.setParameter(14, eoddate);
            earthQuery.setParameter(15, eoddate);
            earthQuery.setParameter(16, eoddate);
            // As with the other axis inserts, if no row matches in any one of the fifteen tables,
            // zero rows are inserted and the commit that follows runs as usual.
            earthQuery.executeUpdate();
            entityTrans.commit();
            } finally {
            entityManager.close();        
            }
            }
    }
    /*
     * GET TRANSFORM EARTH TO BODY
     */
    @Override
    public void updateEarthToBodyAxisTransform(Date eoddate) {
            // Runs three statements in one transaction: two fill EarthToBodyTransformTmp, and a
            // third averages that table into EarthToBodyTransform. The averaging statement has to
            // run last because it reads whatever the temporary table holds when it executes,
            // including rows left by earlier calls unless truncateTmps has emptied it.
            try (AnnotationConfigApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
            EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
            EntityManager entityManager = emf.createEntityManager();
            // One transaction covers all three statements, so the temporary rows and the averaged
            // rows are committed or lost together.
            EntityTransaction entityTrans = entityManager.getTransaction();
            entityTrans.begin();
            try {
            //Creating BodyAxis Values
            Query transformQuery = entityManager.createQuery("INSERT INTO EarthToBodyTransformTmp" + 
                            " (id,bodyaxissystemid,earthaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) " + 
                            " SELECT 0,b.id,a.id,((r.xaxis+y.xaxis+p.xaxis)/3) ,((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3),?4 " +
                            " FROM EarthAxisSystem a,BodyAxisSystem b,Pitch p,Roll r,Yaw y " + 
                            " WHERE  b.rollid = r.id and  b.yawid = y.id and  b.pitchid = p.id and " +
                            " y.transactiondate = ?1 and " +
                            " r.transactiondate = ?2 and " +
                            " p.transactiondate = ?3 " +
                            " GROUP BY a.id,b.id ,((r.xaxis+y.xaxis+p.xaxis)/3) ,((r.yaxis+y.yaxis+p.yaxis)/3)," +
                             "((r.zaxis+y.zaxis+p.zaxis)/3) ");
            //Creating EarthAxis Values
            Query transformEarthQuery = entityManager.createQuery("INSERT INTO EarthToBodyTransformTmp" + 
                            " (id,bodyaxissystemid,earthaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) " + 
                            " SELECT 0,b.id,a.id,((r.xaxis+y.xaxis+p.xaxis)/3) ,((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3),?4 " +
                            " FROM EarthAxisSystem a,BodyAxisSystem b,Pitch p,Roll r,Yaw y  " +
                            " WHERE a.rollid = r.id  and " +
                            " a.yawid = y.id and  " +
                            " a.pitchid = p.id and " +
                            " y.transactiondate = ?1 and " +
                            " r.transactiondate = ?2 and " +
                            " p.transactiondate = ?3 " +
                            " GROUP BY a.id,b.id ,((r.xaxis+y.xaxis+p.xaxis)/3) ,"
                             + "((r.yaxis+y.yaxis+p.yaxis)/3),((r.zaxis+y.zaxis+p.zaxis)/3)");
            //GETTING THE TRANFORMED EARTH TO BODY Averrge Values
            Query earthToBodyQuery = entityManager.createQuery("INSERT INTO EarthToBodyTransform" +
                            " (id,bodyaxissystemid,earthaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) " + 
                             " SELECT 0,bodyaxissystemid,earthaxissystemid,sum(xaxisratioval)/count(id) ,sum(yaxisratioval)/count(id),sum(zaxisratioval)/count(id),?1" +
                             " FROM EarthToBodyTransformTmp GROUP BY bodyaxissystemid,earthaxissystemid ");        
            // First query: each BodyAxisSystem row is joined to its own Roll, Yaw and Pitch rows,
            // which must carry the date (?1 yaw, ?2 roll, ?3 pitch), and the three values are
            // averaged per axis; ?4 is written as the date. EarthAxisSystem is not restricted in
            // WHERE, so every body row pairs with every earth-axis row of any date. Example: roll
            // x 3, yaw x 6 and pitch x 9 give xaxisratioval 18 / 3 = 6.
            transformQuery.setParameter(1, eoddate);
            transformQuery.setParameter(2, eoddate);
            transformQuery.setParameter(3, eoddate);
            transformQuery.setParameter(4, eoddate);
            // Grouping on both ids and the three averages collapses the repeated (body, earth,
            // values) rows that the unrestricted join can produce into one temporary row.
            transformQuery.executeUpdate();
            // Second query: the same averages are taken through the roll, yaw and pitch ids of the
            // EarthAxisSystem row, and BodyAxisSystem is now the unrestricted side. A (body,
            // earth) pair can therefore receive one temporary row from each query, and the
            // averaging step combines them.
            transformEarthQuery.setParameter(1, eoddate);
            transformEarthQuery.setParameter(2, eoddate);
            transformEarthQuery.setParameter(3, eoddate);
            transformEarthQuery.setParameter(4, eoddate);
            // Both temporary inserts must finish before the averaging statement, because it sums
            // every temporary row for each pair.
            transformEarthQuery.executeUpdate();
            // The averaging query has only one parameter, the date written on the result rows, one
            // for each body and earth pair.
            earthToBodyQuery.setParameter(1, eoddate);
            // For each (body, earth) pair, the sum divided by the count of temporary rows gives
            // the mean; for example, rows with x 6 and 10 give 16 / 2 = 8. A pair with no
            // temporary rows gets no transform row, so empty inputs leave the transform empty
            // without any error.
            earthToBodyQuery.executeUpdate();
            // If any of the three executeUpdate calls throws, this commit is skipped and none of
            // the statements is committed.
            entityTrans.commit();
            } finally {
            entityManager.close();        
            }
            }
    }

    /*
     * GET BODY AXIS POSITION 
     */
        @Override
        public void updateBodyAxisToRoll(Date eoddate) {
            //Set The Analytics Tracking Values
            try (AnnotationConfigApplicationContext appContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
            // The analytics methods from here on share one shape: a per-call context, one INSERT
            // ... SELECT into AircraftPositionAnalytics, and a commit. Each SELECT reads
            // EarthToBodyTransform or StabilityToBodyTransform together with BodyAxisSystem, so it
            // finds rows only after the transform and body-axis stages have run for the same date.
            EntityManagerFactory emf =  appContext.getBean(EntityManagerFactory.class);
            EntityManager entityManager = emf.createEntityManager();
            EntityTransaction entityTrans = entityManager.getTransaction();
            entityTrans.begin();
            try {
            //Creating Roll Position Analytics
            StringBuilder analyticSQLSB = new StringBuilder("INSERT INTO AircraftPositionAnalytics ");
            // The column list built here and the select list appended later must stay in the same
            // order. Both have seventeen entries that pair one to one, from id through
            // lasttransactionid. The tab characters are only whitespace inside the statement.
            analyticSQLSB.append("\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, ");
            analyticSQLSB.append("\t\t\t\tfinalxratioval, ");
            analyticSQLSB.append("\t\t\t\t finalyratioval, ");
            analyticSQLSB.append("\t\t\t\t finalzratioval, ");
            analyticSQLSB.append("\t\t\t\t finalstabilitycoefficient, ");
            analyticSQLSB.append("\t\t\t\t aircraftstabilitygradient, ");
            analyticSQLSB.append("\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, ");
            analyticSQLSB.append("\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,"
                    + "lastprocessupdatedtransdatetime,lasttransactionid ) ");
            // eb.id goes to earthtobodytransformid and 0 to stabilitytobodytransformid. Each of
            // the three ratio columns is the mean of ten component values reached through the
            // body-axis row; Roll itself is not among the ten. Example: ten x values summing to
            // 2000 give 200.
            analyticSQLSB.append("SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis"
                    + "+c.xaxis+reg.xaxis+cog.xaxis)/10 , ");
            analyticSQLSB.append("(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+"
                    + "reg.yaxis+cog.yaxis)/10 , ");
            analyticSQLSB.append("(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+"
                    + "reg.zaxis+cog.zaxis)/10 , ");
            // The sum adds the x, y and z means, then divides by 3. The next column is that same
            // value divided by 100.
            analyticSQLSB.append("(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+"
                    + "reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+"
                    + "c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+"
                    + "e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ");
            // The gradient column is the coefficient divided by 100. With x, y and z means of 200,
            // 300 and 400, the coefficient is 900 / 3 = 300 and the gradient is 3.
            analyticSQLSB.append("((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+"
                    + "c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+"
                    + "d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+"
                    + "pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, ");
            // '' and 0 fill the failure code and id, and ?1 fills the failure time. The roll row's
            // own x, y and z become the final values, 'ROLL' names the process, ?2 stamps its
            // time, and r.id is kept as lasttransactionid.
            analyticSQLSB.append(" '',0,?1,r.xaxis,r.yaxis,r.zaxis ,'ROLL',?2,r.id ");
            // The comma-separated FROM list acts as an inner join whose conditions are all in
            // WHERE. If a body row has no matching row in any of the eleven joined tables, that
            // body row drops out of the result.
            analyticSQLSB.append("FROM EarthToBodyTransform eb ,BodyAxisSystem b , Roll r,Fuel f,Propeller p,"
                    + "Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,"
                    + "CentreOfGravity cog ");
            // ?4 and ?5 restrict the transform and body rows to the run date, and the transform's
            // bodyaxissystemid ties each transform to its body row.
            analyticSQLSB.append("where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  "
                       + "b.transactiondate = ? 5 ");
            // Each following condition follows one id column of the body row to the table of the
            // same kind, so every component comes from the body row that the transform points at.
            analyticSQLSB.append("and b.rollid = r.id ");
            analyticSQLSB.append("and b.fuelid = f.id ");
            analyticSQLSB.append("and b.propellerid = p.id ");
            analyticSQLSB.append("and b.pressureid = pr.id ");
            analyticSQLSB.append("and b.angleofattackid = a.id ");
            analyticSQLSB.append("and b.dragid = d.id ");
            analyticSQLSB.append("and b.engineid = e.id ");
            analyticSQLSB.append("and b.thrustid = t.id ");
            analyticSQLSB.append("and b.cargoid = c.id ");
            analyticSQLSB.append("and b.regressionid = reg.id ");
            analyticSQLSB.append("and b.centreofgravityid = cog.id ");
            // Only the Roll row must match the run date, through ?3. The other ten components are
            // accepted as the body row references them, whatever their own dates.
            analyticSQLSB.append("and  r.transactiondate = ?3 ");
            // GROUP BY names eb.id and every selected expression except the literals and the two
            // parameters, so identical result rows collapse into one. Two body rows that give the
            // same values under one transform produce a single analytics row.
            analyticSQLSB.append("GROUP BY eb.id, "
            + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
            + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+"
                    + "t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
            + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+"
                    + "c.zaxis+reg.zaxis+cog.zaxis)/10 , ");
            analyticSQLSB.append("(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis"
                    + "+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+"
                    + "e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+"
                    + "a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ");
            analyticSQLSB.append("((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis"
                    + "+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+"
                    + "pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+"
                    + "p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, ");
            // The last group keys are the roll values and roll id, so distinct roll rows under one
            // transform still give separate analytics rows.
            analyticSQLSB.append(" r.xaxis,r.yaxis,r.zaxis ,'ROLL',r.id ");
            //Final Statement
            Query analyticQuery = entityManager.createQuery(analyticSQLSB.toString());
                // Parameters are bound by number, not by where they appear in the text, where the
                // order is ?1, ?2, ?4, ?5, ?3. Null for ?1 leaves timeoffailure empty, and the
                // other four all receive the run date.
                analyticQuery.setParameter(1, null);
                analyticQuery.setParameter(2, eoddate);
                analyticQuery.setParameter(3, eoddate);
                analyticQuery.setParameter(4, eoddate);
                analyticQuery.setParameter(5, eoddate);
                // This one statement writes the rows for every matching transform. If there are no
                // transform rows for the date, it writes nothing and the commit still runs.
                analyticQuery.executeUpdate();
            entityTrans.commit();
            } finally {
            entityManager.close();  
            }
            }
        }    
    

	
	/**
	 * Same INSERT as the roll method with Pitch in place of Roll. The body row's pitchid selects
	 * the Pitch row, which must carry the run date, and 'PITCH' is written as the process code
	 * along with that row's values and id.
	 */
	@Override
	public void updateBodyAxisToPitch(java.util.Date eoddate) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		
		// The transaction belongs to this call's manager alone, so the pitch rows commit
		// independently of the roll and yaw rows.
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {

		// The statement is one concatenated literal. The ten-component means, coefficient and
		// gradient are repeated in GROUP BY exactly as in the select list, so a change to one copy
		// has to be made to the other as well, or the select list no longer matches the grouping.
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
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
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
					+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
					+" pt.xaxis,pt.yaxis,pt.zaxis ,'PITCH',pt.id ");
			// Binds ?1 to null for the failure time. The run date goes to the process stamp, the
			// pitch date filter, the transform date and the body date.
			query8.setParameter(1,null);
			query8.setParameter(2,eoddate);
			query8.setParameter(3,eoddate);
			query8.setParameter(4,eoddate);
			query8.setParameter(5,eoddate);
			
			// If this statement throws, the commit below is skipped and the finally block closes the
			// manager.
			query8.executeUpdate();
			
			transaction.commit();
			} finally {
			entityManager.close();
			}
			
		}
	}

	/**
	 * Yaw variant: the body row's yawid picks the Yaw row, whose date must equal the run date, and
	 * the row is tagged 'YAW' with that row's values and id. The ten-component averages are the
	 * same as in the roll and pitch methods.
	 */
	@Override
	public void updateBodyAxisToYaw(java.util.Date eoddate) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();

		
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {

		// Running this more than once for a date adds a second set of rows, because nothing here
		// removes the rows an earlier run inserted.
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
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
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
					+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
					+" y.xaxis,y.yaxis,y.zaxis ,'YAW',y.id ");
			// Five bindings: the failure time is null and the four date slots all get eoddate.
			query9.setParameter(1,null);
			query9.setParameter(2,eoddate);
			query9.setParameter(3,eoddate);
			query9.setParameter(4,eoddate);
			query9.setParameter(5,eoddate);
			
			query9.executeUpdate();
			// Commits only this INSERT. The roll, pitch and yaw rows are written in separate
			// transactions, so one set can be committed while another fails.
			transaction.commit();
			} finally {
			entityManager.close();
			}
		}
	}

	/**
	 * Counterpart of updateEarthToBodyAxisTransform for the stability side: two inserts into
	 * StabilityToBodyTransformTmp, then a third that averages them into StabilityToBodyTransform,
	 * all in one transaction. The pairing uses angle of attack, lift and stall instead of roll,
	 * yaw and pitch.
	 */
	@Override
	public void updateStabilityToBodyAxisTransform(java.util.Date eoddate) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		
		// One transaction for the three statements, so a failure in the averaging step also
		// discards the two temporary inserts.
		EntityTransaction transaction = entityManager.getTransaction();
			transaction.begin();
			try {
			
			// First temporary insert: a stability row is joined to its own AngleOfAttack, Lift and
			// Stall rows, and a body row matches when it shares the same angle-of-attack row. The
			// three values are averaged per axis, so 4, 5 and 6 give 15 / 3 = 5. ?1 to ?3 date the
			// three component tables, ?4 and ?5 date the stability and body rows, and ?6 is the
			// date written.
			Query query3 = entityManager.createQuery("INSERT INTO StabilityToBodyTransformTmp (id,bodyaxissystemid,stabilityaxissystemid,xaxisratioval,yaxisratioval,zaxisratioval,transactiondate ) "+
					"SELECT 0,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3 ,?6 "
					+ "  FROM StabilityAxisSystem s,BodyAxisSystem b,AngleOfAttack a ,Lift l,Stall st  WHERE "
					+ "s.angleofattackid = a.id and  s.transactiondate = ?4 and  b.transactiondate = ? 5 and  s.liftid = l.id and  s.stallid = st.id "
					+ "and  b.angleofattackid = a.id "
					+ "and  a.transactiondate = ?1 and  l.transactiondate = ?2 and  st.transactiondate = ?3  GROUP BY a.id,b.id,b.id,s.id,(a.xaxis+l.xaxis+st.xaxis)/3,(a.yaxis+l.yaxis+st.yaxis)/3,(a.zaxis+l.zaxis+st.zaxis)/3 ");
			
			// Second temporary insert: lift and stall come through the body row instead, and the
			// stability row is restricted only by its date, so every dated stability row pairs
			// with every matching body row. A pair reached by both queries gets two temporary
			// rows.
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
							+ "FROM StabilityToBodyTransformTmp GROUP BY bodyaxissystemid,stabilityaxissystemid ");
					
			// All six positions are bound, and each receives the run date, even though the two
			// queries use the positions in different places.
			query3.setParameter(1, eoddate);
			query3.setParameter(2, eoddate);
			query3.setParameter(3, eoddate);
			query3.setParameter(4, eoddate);
			query3.setParameter(5, eoddate);
			query3.setParameter(6, eoddate);
				
			// The two temporary inserts can run in either order. What matters is that both finish
			// before query5 reads the temporary table.
			query3.executeUpdate();
			
			query4.setParameter(1, eoddate);
			query4.setParameter(2, eoddate);
			query4.setParameter(3, eoddate);
			query4.setParameter(4, eoddate);
			query4.setParameter(5, eoddate);
			query4.setParameter(6, eoddate);
					
			query4.executeUpdate();
			
			// Each ratio is averaged over the temporary rows of each body and stability pair. For
			// example, two rows with x of 2 and 4 give 6 / 2 = 3. Parameter 1 stamps the resulting
			// transform rows with the date.
			query5.setParameter(1, eoddate);
				
			// query5 has no date filter on the temporary table, so rows left from an earlier date
			// are averaged in unless the table was emptied first, for example by truncateTmps.
			query5.executeUpdate();
			
				// Commits the temporary and final rows together, and only after all three
				// statements have returned.
				transaction.commit();
		
				} finally {
				entityManager.close();	
				}
		}
	}

	/**
	 * Writes 'LIFT' rows tied to StabilityToBodyTransform: eb.id goes to
	 * stabilitytobodytransformid and earthtobodytransformid is 0. Lift is added as an eleventh
	 * component, so each mean divides by 11.
	 */
	@Override
	public void updateStabilityToLift(java.util.Date eoddate) {

		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		
	
// Example of the eleven-way means: x, y and z sums of 1100, 2200 and 3300 give 100, 200 and 300, a
// coefficient of 600 / 3 = 200 and a gradient of 2. The lift row comes from the body row's liftid
// and must carry the run date through ?3.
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
					+" l.xaxis,l.yaxis,l.zaxis ,'LIFT',l.id ");
	
			// Same five bindings as the other analytics inserts: a null failure time, then the run
			// date four times.
			query8.setParameter(1,null);
			query8.setParameter(2,eoddate);
			query8.setParameter(3,eoddate);
			query8.setParameter(4,eoddate);
			query8.setParameter(5,eoddate);
			
			query8.executeUpdate();
			
			transaction.commit();
			} finally {
			entityManager.close();
			}
		
		}
	}

	
	/**
	 * Stall version of the lift method. The Stall table is aliased l, so every l.xaxis in the
	 * means and final values is a stall value; the divisor is 11 and rows are tagged 'STALL'.
	 */
	@Override
	public void updateStabilityToStall(Date eoddate){
		
		
		// The statement is built as a plain String and handed to createQuery later. eb here is
		// StabilityToBodyTransform, so eb.id lands in stabilitytobodytransformid, and only the
		// stall row is date-checked, through ?3.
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
				+ "	,'STALL' "
				+ "	,l.id ";
		
		
		// A new Spring context is built on every call and closed when it ends, so each call
		// constructs a fresh set of configured beans, including the EntityManagerFactory taken
		// from it.
		try (AnnotationConfigApplicationContext applicationContext =
                new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	 
	  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	  
	  EntityManager entityManager = entityManagerFactory.createEntityManager();
	 
	  EntityTransaction transaction = entityManager.getTransaction();
	 
	  transaction.begin();
	  try {
	  // createQuery parses the JPQL at this point. A syntax error in the string surfaces as an
	  // exception inside the transaction, so the commit is skipped and the finally block closes
	  // the manager.
	  Query querystr = entityManager.createQuery(query);
	  
	  // ?1 null goes to timeoffailure and ?2 stamps lastprocessupdatedtransdatetime. ?3, ?4 and ?5
	  // filter the stall, transform and body rows by date.
	  querystr.setParameter(1,null);
	  querystr.setParameter(2,eoddate);
	  querystr.setParameter(3,eoddate);
	  querystr.setParameter(4,eoddate);
	  querystr.setParameter(5,eoddate);
	  
	  
	  querystr.executeUpdate();
	  
	  // The commit is reached only if executeUpdate succeeds. On an exception the finally block
	  // still closes the EntityManager.
	  transaction.commit();
	 
	  } finally {
	  entityManager.close();
	  }
		
		

		}
	}
	
	/**
	 * DRAG rows on the stability side. Unlike lift and stall, drag is already one of the ten
	 * averaged components, so the divisor stays 10 and no extra table is joined; d supplies both
	 * its share of the means and the final x, y and z values.
	 */
	@Override
	public void updateStabilityToDrag(Date eoddate){
		
		

		// d must carry the run date through ?3. The other components are taken as the body row
		// references them, whatever their own dates.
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
		// resource-local transaction, and the manager closed even if executeUpdate throws.
		try (AnnotationConfigApplicationContext applicationContext =
                new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	 
	  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	  
	  EntityManager entityManager = entityManagerFactory.createEntityManager();
	 
	  EntityTransaction transaction = entityManager.getTransaction();
	 
	  transaction.begin();
	  try {
	  Query querystr = entityManager.createQuery(query);
	  
	  // Same binding as the stall method: null for the failure time and the run date for the other
	  // four positions.
	  querystr.setParameter(1,null);
	  querystr.setParameter(2,eoddate);
	  querystr.setParameter(3,eoddate);
	  querystr.setParameter(4,eoddate);
	  querystr.setParameter(5,eoddate);
	  
	  
	  querystr.executeUpdate();
	  
	  transaction.commit();
	 
	  } finally {
	  entityManager.close();
	  }
		
		
		}
	}
	
	/**
	 * Differs from updateStabilityToDrag only in reading EarthToBodyTransform, so it finds rows
	 * only after updateEarthToBodyAxisTransform has run for the same date.
	 */
	@Override
	public void updateEarthToDrag(Date eoddate){
		

		// Writes the DRAG row against EarthToBodyTransform instead, so the transform id goes to
		// earthtobodytransformid and stabilitytobodytransformid is 0. The coefficient is the mean
		// of the x, y and z averages, as in the stability queries. For example, averages x=3, y=6,
		// z=9 give (3+6+9)/3 = 6.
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
				+ "					(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
					
				+ "					((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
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
				+ "					(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "					((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
				+ "					((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "					+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ "	  d.xaxis,d.yaxis,d.zaxis "
				+ "	,'DRAG',d.id ";
		
		
		try (AnnotationConfigApplicationContext applicationContext =
                new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	 
	  EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);
	  
	  EntityManager entityManager = entityManagerFactory.createEntityManager();
	 
	  EntityTransaction transaction = entityManager.getTransaction();
	 
	  transaction.begin();
	  try {
	  // Both drag methods write 'DRAG' as the process code. The two kinds of row can be told apart
	  // only by which transform id column is non-zero.
	  Query querystr = entityManager.createQuery(query);
	  
	  querystr.setParameter(1,null);
	  querystr.setParameter(2,eoddate);
	  querystr.setParameter(3,eoddate);
	  querystr.setParameter(4,eoddate);
	  querystr.setParameter(5,eoddate);
	  
	  
	  // If a body row has several earth transforms for the date, each transform gets its own row,
	  // because eb.id is part of the grouping.
	  querystr.executeUpdate();
	  
	  transaction.commit();
	 
	  } finally {
	  entityManager.close();
	  }
		
		

		
		}
	}
	
	

	
	

	/**
	 * FUEL rows tied to StabilityToBodyTransform. The fuel row is reached through the body row's
	 * fuelid, must carry the run date, and supplies finalxval to finalzval and lasttransactionid.
	 */
	@Override
	public void updateStabilityToFuel(Date eoddate) {
		try (AnnotationConfigApplicationContext factory = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf =  factory.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction tee = em.getTransaction();
		tee.begin();
		try {
		// Fuel is one of the ten averaged components, so its values count in the means and also
		// appear, unaveraged, in the final value columns. With fuel x 500 and the other nine x
		// values summing to 1500, finalxratioval is 2000 / 10 = 200 while finalxval is 500.
		Query q= em.createQuery("INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "+
				"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" '',0,?1,f.xaxis,f.yaxis,f.zaxis ,'FUEL',?2 ,f.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "+
				",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"+
				" where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id "+
				"and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id "+
				"and  f.transactiondate = ?3 "+
				"GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" f.xaxis,f.yaxis,f.zaxis ,'FUEL',f.id "); 
		        // Null for the failure time; the run date goes to the process stamp and to the
		        // three date filters.
		        q.setParameter(1, null);
		        q.setParameter(2, eoddate);
		        q.setParameter(3, eoddate);
		        q.setParameter(4, eoddate);
		        q.setParameter(5, eoddate);
		        // If executeUpdate throws, the commit below is not reached; the close still runs.
		        q.executeUpdate();
		        
		tee.commit();
		} finally {
		em.close();
		}
		}
	}

	/**
	 * FUEL rows for the earth side, the same as updateStabilityToFuel except that eb is
	 * EarthToBodyTransform and its id fills earthtobodytransformid.
	 */
	@Override
	public void updateEarthToFuel(Date eoddate) {
		try (AnnotationConfigApplicationContext factory = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf =  factory.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction tee = em.getTransaction();
		tee.begin();
		try {
		// The date filters apply to the transform, the body row and the fuel row. Because the body
		// row must also carry the run date, a body row from another day is never joined, even when
		// a transform points at it.
		Query q= em.createQuery("INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "+
				"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" '',0,?1,f.xaxis,f.yaxis,f.zaxis ,'FUEL',?2,f.id FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "+
				",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"+
				" where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id "+
				"and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id "+
				"and  f.transactiondate = ?3 "+
				"GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+				
				" f.xaxis,f.yaxis,f.zaxis ,'FUEL',f.id "); 
		        q.setParameter(1, null);
		        q.setParameter(2, eoddate);
		        q.setParameter(3, eoddate);
		        q.setParameter(4, eoddate);
		        q.setParameter(5, eoddate);
		        // One statement covers every earth transform of the date, so no loop is needed on
		        // the Java side.
		        q.executeUpdate();
		        
		tee.commit();
		} finally {
		em.close();
		}
	    
		}
	}

	/**
	 * CARGO rows on the stability side. Cargo is among the ten averaged components, and the cargo
	 * row reached through cargoid supplies the final values and id, with its date checked through
	 * ?3.
	 */
	@Override
	public void updateStabilityToCargo(Date eoddate) {
		try (AnnotationConfigApplicationContext factory = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory emf =  factory.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction tee = em.getTransaction();
		tee.begin();
		try {
		// A transform whose body row has no cargo row for the run date gets no CARGO row, because
		// the inner join on c drops it.
		Query q= em.createQuery("INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "+
				"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" '',0,?1,c.xaxis,c.yaxis,c.zaxis ,'CARGO',?2 ,c.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "+
				",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"+  
				" where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id "+
				"and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id "+
				"and  c.transactiondate = ?3 "+
				"GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" c.xaxis,c.yaxis,c.zaxis ,'CARGO',c.id "); 
		        q.setParameter(1, null);
		        q.setParameter(2, eoddate);
		        q.setParameter(3, eoddate);
		        q.setParameter(4, eoddate);
		        q.setParameter(5, eoddate);
		        q.executeUpdate();
		        
		tee.commit();
		} finally {
		em.close();
		}
	    
		
		}
	}


	// Each update below inserts aircraft position analytics rows in its own transaction.
	@Override
	public void updateEarthToCargo(Date eoddate) {		
		// A new Spring context is built from AerodynamicsConfiguration on every call and closed when
		// it ends. Each call therefore gets its own EntityManagerFactory instead of sharing one.
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction t = entityManager.getTransaction();
		t.begin();
		try {
		// Earth-side CARGO insert: eb is EarthToBodyTransform, its id fills
		// earthtobodytransformid, and the cargo row must match the run date. The whole statement
		// is a single literal, so its select list and GROUP BY have to be kept in step by hand.
		Query q = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,c.xaxis,c.yaxis,c.zaxis ,'CARGO',?2,c.id FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  c.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  c.xaxis,c.yaxis,c.zaxis ,'CARGO',c.id ");
		// Null failure time, with the run date in the other four positions; all five must be bound
		// before executeUpdate.
		q.setParameter(1, null);
		q.setParameter(2, eoddate);
		q.setParameter(3, eoddate);
		q.setParameter(4, eoddate);
		q.setParameter(5, eoddate);
		q.executeUpdate();
		// The commit makes this insert visible on its own, independent of the other update
		// methods. If executeUpdate throws, the commit is skipped and the close below still runs.
		t.commit();
		// Closing the EntityManager releases its persistence context; the factory and the context
		// that produced it close when the method ends.
		} finally {
		entityManager.close();
		}
		}
	}

	/**
	 * ENGINE rows tied to StabilityToBodyTransform. The body row's engineid selects the Engine
	 * row, which must carry the run date and supplies the final values and lasttransactionid.
	 */
	@Override
	public void updateStabilityToEngine(Date eoddate) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction t = entityManager.getTransaction();
		t.begin();
		try {
		// Engine is counted in the ten-way means as e. The coefficient and gradient follow as in
		// the other methods: means of 100, 400 and 700 give a coefficient of 1200 / 3 = 400 and a
		// gradient of 4.
		Query q = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,e.xaxis,e.yaxis,e.zaxis ,'ENGINE',?2 ,e.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  e.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  e.xaxis,e.yaxis,e.zaxis ,'ENGINE',e.id ");
		q.setParameter(1, null);
		q.setParameter(2, eoddate);
		q.setParameter(3, eoddate);
		q.setParameter(4, eoddate);
		q.setParameter(5, eoddate);
		q.executeUpdate();
		t.commit();
		} finally {
		entityManager.close();		
		}
		}
	}

	/**
	 * Earth-side ENGINE rows: the same SELECT as the stability method with EarthToBodyTransform as
	 * eb, so they depend on the earth transform having been built for the date.
	 */
	@Override
	public void updateEarthToEngine(Date eoddate) {
		try (AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction t = entityManager.getTransaction();
		t.begin();
		try {
		Query q = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,e.xaxis,e.yaxis,e.zaxis ,'ENGINE',?2,e.id FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  e.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  e.xaxis,e.yaxis,e.zaxis ,'ENGINE',e.id ");
		q.setParameter(1, null);
		q.setParameter(2, eoddate);
		q.setParameter(3, eoddate);
		q.setParameter(4, eoddate);
		q.setParameter(5, eoddate);
		// If no earth transform exists for the date, the insert affects no rows and the method
		// completes without error, having written nothing.
		q.executeUpdate();
		t.commit();
		} finally {
		entityManager.close();
		}
		}
	}

	

	/**
	 * PRESSURE rows on the stability side. The pressure row pr, reached through pressureid and
	 * dated by ?3, supplies the final values and id.
	 */
	@Override
	public void updateStabilityToPressure(Date eoddate) {
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {  
		EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);  
		EntityManager em = emf.createEntityManager();  
		EntityTransaction tx = em.getTransaction();
		  // Operations that modify the database should come here.  
		  tx.begin();
		  try {
		  // The tab runs after each column name sit inside the SQL text. They are plain whitespace
		  // to the parser and do not change the column order.
		  Query q = em.createQuery(
				  "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
					+ "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
					+ "finalxratioval, \t\t\t\t"
                    + " finalyratioval, \t\t\t\t"
                    + " finalzratioval, \t\t\t\t"
                    + " finalstabilitycoefficient, \t\t\t\t"
                    + " aircraftstabilitygradient, \t\t\t\t"
                    + " failuretransactioncode,failuretransactionid,timeoffailure, \t\t\t\t"
                    + " finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
                    + "SELECT 0,0,"
					+ "eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                    + "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                    + "'',0,?1,pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',?2 ,"
                    + "pr.id FROM StabilityToBodyTransform eb ,"
                    + "BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
                    + "where b.id = eb.bodyaxissystemid "
                    + "and  eb.transactiondate = ?4 "
                    + "and  b.transactiondate = ? 5 "
                    + "and b.fuelid = f.id "
                    + "and b.propellerid = p.id "
                    + "and b.pressureid = pr.id "
                    + "and b.angleofattackid = a.id "
                    + "and b.dragid = d.id "
                    + "and b.engineid = e.id "
                    + "and b.thrustid = t.id "
                    + "and b.cargoid = c.id "
                    + "and b.regressionid = reg.id "
                    + "and b.centreofgravityid = cog.id "
                    + "and  pr.transactiondate = ?3 "
                    + "GROUP BY eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
		     		+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
		     		+ "pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',pr.id ");  		  		 
		  q.setParameter(1, null);
		  q.setParameter(2, eoddate);
		  q.setParameter(3, eoddate);
		  q.setParameter(4, eoddate);
		  q.setParameter(5, eoddate);
		  q.executeUpdate();
		  tx.commit();
		  } finally {
		  em.close();
		  }
		
	
		}
	}

	/**
	 * Earth-side PRESSURE rows: eb.id goes to earthtobodytransformid and 0 to
	 * stabilitytobodytransformid.
	 */
	@Override
	public void updateEarthToPressure(Date eoddate) {
		
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {  
		EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);  
		EntityManager em = emf.createEntityManager();  
		EntityTransaction tx = em.getTransaction();
		  // Operations that modify the database should come here.  
		  tx.begin();
		  try {
		  // Each component must be the one the body row references, so a pressure row dated the
		  // run day but not referenced by any dated body row contributes nothing.
		  Query q = em.createQuery(
				  "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
					+ "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
					+ "finalxratioval, \t\t\t\t"
                    + " finalyratioval, \t\t\t\t"
                    + " finalzratioval, \t\t\t\t"
                    + " finalstabilitycoefficient, \t\t\t\t"
                    + " aircraftstabilitygradient, \t\t\t\t"
                    + " failuretransactioncode,failuretransactionid,timeoffailure, \t\t\t\t"
                    + " finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
                    + "SELECT 0,"
					+ "eb.id"
                    + ",0, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                    + "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                    + "'',0,?1,pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',?2,"
                    + "pr.id FROM EarthToBodyTransform eb ,"
                    + "BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
                    + "where b.id = eb.bodyaxissystemid "
                    + "and  eb.transactiondate = ?4 "
                    + "and  b.transactiondate = ? 5 "
                    + "and b.fuelid = f.id "
                    + "and b.propellerid = p.id "
                    + "and b.pressureid = pr.id "
                    + "and b.angleofattackid = a.id "
                    + "and b.dragid = d.id "
                    + "and b.engineid = e.id "
                    + "and b.thrustid = t.id "
                    + "and b.cargoid = c.id "
                    + "and b.regressionid = reg.id "
                    + "and b.centreofgravityid = cog.id "
                    + "and  pr.transactiondate = ?3 "
                    + "GROUP BY eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
		     		+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
		     		+ "pr.xaxis,pr.yaxis,pr.zaxis ,'PRESSURE',pr.id ");
		  q.setParameter(1, null);
		  q.setParameter(2, eoddate);
		  q.setParameter(3, eoddate);
		  q.setParameter(4, eoddate);
		  q.setParameter(5, eoddate);
		  q.executeUpdate();
		  tx.commit();
		  } finally {
		  em.close();
		  }
		
		}
	}

	/**
	 * PROPELLER rows on the stability side, using the propeller row p reached through propellerid
	 * and dated by ?3.
	 */
	@Override
	public void updateStabilityToPropeller(Date eoddate) {
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {  
		EntityManagerFactory emf = ctx.getBean(EntityManagerFactory.class);  
		EntityManager em = emf.createEntityManager();  
		EntityTransaction tx = em.getTransaction();
		  // Operations that modify the database should come here.  
		  tx.begin();
		  try {
		  // p is Propeller and pr is Pressure. Both feed the ten-way means, but only p's raw
		  // values go to the final value columns in this method.
		  Query q = em.createQuery(
				  "INSERT INTO AircraftPositionAnalytics \t\t\t\t"
					+ "(id,earthtobodytransformid,stabilitytobodytransformid, \t\t\t\t"
					+ "finalxratioval, \t\t\t\t"
                    + " finalyratioval, \t\t\t\t"
                    + " finalzratioval, \t\t\t\t"
                    + " finalstabilitycoefficient, \t\t\t\t"
                    + " aircraftstabilitygradient, \t\t\t\t"
                    + " failuretransactioncode,failuretransactionid,timeoffailure, \t\t\t\t"
                    + " finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
                    + "SELECT 0,0,"
					+ "eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
                    + "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
                    + "'',0,?1,p.xaxis,p.yaxis,p.zaxis ,'PROPELLER',?2 ,"
                    + "p.id FROM StabilityToBodyTransform eb ,"
                    + "BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
                    + "where b.id = eb.bodyaxissystemid "
                    + "and  eb.transactiondate = ?4 "
                    + "and  b.transactiondate = ? 5 "
                    + "and b.fuelid = f.id "
                    + "and b.propellerid = p.id "
                    + "and b.pressureid = pr.id "
                    + "and b.angleofattackid = a.id "
                    + "and b.dragid = d.id "
                    + "and b.engineid = e.id "
                    + "and b.thrustid = t.id "
                    + "and b.cargoid = c.id "
                    + "and b.regressionid = reg.id "
                    + "and b.centreofgravityid = cog.id "
                    + "and  p.transactiondate = ?3 "
                    + "GROUP BY eb.id, "
                    + "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
                    + "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
                    + "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
                    + "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
                    + "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +"
		     		+ "((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
		     		+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
		     		+ "p.xaxis,p.yaxis,p.zaxis ,'PROPELLER',p.id ");  		  		 
		  q.setParameter(1, null);
		  q.setParameter(2, eoddate);
		  q.setParameter(3, eoddate);
		  q.setParameter(4, eoddate);
		  q.setParameter(5, eoddate);
		  q.executeUpdate();
		  tx.commit();
		  } finally {
		  em.close();
		  }
		
		}
	}
	

	

	/**
	 * This method updates AircraftPositionAnalytics with mapped properties based
	 * on earth to propeller transform data.
	 */
	@Override
	public void updateEarthToPropeller(Date eoddate) {
	
		
		// The SELECT requires dated rows in both EarthToBodyTransform and BodyAxisSystem, so this
		// method finds rows only after updateEarthToBodyAxisTransform and updateBodyAxisSystem
		// have run for the same date.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager = factory.createEntityManager();	
		EntityTransaction beginTransaction= entityManager.getTransaction();
		beginTransaction.begin();
		try {
		
		
		// Grouping on eb.id first means each earth transform gets its own PROPELLER row, even when
		// two transforms share one body row and so have identical values.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) " 
		+ "SELECT "
				+ "0,eb.id,0, " 
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0"
				+ ",?1,"
				+ "p.xaxis,p.yaxis,p.zaxis "
				+ ",'PROPELLER',?2,p.id "
		+ "FROM "
				+ "EarthToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
		+ "where b.id = eb.bodyaxissystemid and "
				+ " eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id "
				+ "and b.propellerid = p.id "
				+ "and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id "
				+ "and b.dragid = d.id "
				+ "and b.engineid = e.id "
				+ "and b.thrustid = t.id "
				+ "and b.cargoid = c.id "
				+ "and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  p.transactiondate = ?3 "
		+ "GROUP BY "
				+ "eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " p.xaxis,p.yaxis,p.zaxis "
				+ ",'PROPELLER',p.id ");
		

		// As in the other methods, ?2 is the process timestamp written on each row; it equals the
		// run date, not the current time.
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		
		beginTransaction.commit();
		} finally {
		entityManager.close();
		}
		
		

		
		}
}
	
	/**
	 * This method updates AircraftPositionAnalytics with mapped properties based
	 * on stability to thrust transform data.
	 */
	
	@Override
	public void updateStabilityToThrust(Date eoddate) {
		
		
		// THRUST rows tied to StabilityToBodyTransform; t is the Thrust row from the body row's
		// thrustid and must carry the run date.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager = factory.createEntityManager();	
		EntityTransaction beginTransaction= entityManager.getTransaction();
		beginTransaction.begin();
		try {
		
		
		// The inline remarks after the '' and 0 and after ?1 are Java comments outside the string
		// literals, so they never reach the query text.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) " 
		+ "SELECT "
				+ "0,0,eb.id, " 
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0"// failure transaction code and id
				+ ",?1,"// time of failure
				+ "t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',?2 "
				+ ",t.id "
		+ "FROM "
				+ "StabilityToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
		+ "where b.id = eb.bodyaxissystemid and "
				+ " eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id "
				+ "and b.propellerid = p.id "
				+ "and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id "
				+ "and b.dragid = d.id "
				+ "and b.engineid = e.id "
				+ "and b.thrustid = t.id "
				+ "and b.cargoid = c.id "
				+ "and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  t.transactiondate = ?3 "
		+ "GROUP BY "
				+ "eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',t.id ");
		

		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		
		beginTransaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}


	
	/**
	 * This method updates AircraftPositionAnalytics with mapped properties based
	 * on earth to thrust transform data.
	 */
	@Override
	public void updateEarthToThrust(Date eoddate) {
		// Earth-side THRUST rows, otherwise identical to updateStabilityToThrust. Both insert into
		// the same table and differ only in which transform column carries eb.id.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		EntityManagerFactory factory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager = factory.createEntityManager();	
		EntityTransaction beginTransaction= entityManager.getTransaction();
		beginTransaction.begin();
		try {
		
		
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) " 
		+ "SELECT "
				+ "0,eb.id,0, " 
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " '',0"// failure transaction code and id
				+ ",?1,"// time of failure
				+ "t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',?2,t.id "
		+ "FROM "
				+ "EarthToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
		+ "where b.id = eb.bodyaxissystemid and "
				+ " eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id "
				+ "and b.propellerid = p.id "
				+ "and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id "
				+ "and b.dragid = d.id "
				+ "and b.engineid = e.id "
				+ "and b.thrustid = t.id "
				+ "and b.cargoid = c.id "
				+ "and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  t.transactiondate = ?3 "
		+ "GROUP BY "
				+ "eb.id, "
				+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
				+ " t.xaxis,t.yaxis,t.zaxis "
				+ ",'THRUST',t.id ");
		

		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		// The rows from each call are committed independently of the stability-side thrust rows.
		query.executeUpdate();
		
		beginTransaction.commit();
		} finally {
		entityManager.close();
		}
		
	

		
		}
}

	/**
	 * REGRESSION rows on the stability side. reg, reached through regressionid and dated by ?3,
	 * supplies the final values and id.
	 */
	@Override
	public void updateStabilityToRegeression(Date eoddate) {
		// A new Spring context is built on every call and closed when it ends, so each call repeats
		// the configuration start-up.
		try (AnnotationConfigApplicationContext springContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = springContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		// reg takes part in the ten-way means and also fills the final values unaveraged. With reg
		// x 300 and the other nine x values summing to 1700, finalxratioval is 200 and finalxval
		// is 300.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',?2 ,reg.id FROM StabilityToBodyTransform eb "
				+ ",BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "
				+ ",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where "
				+ "b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 "
				+ "and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id "
				+ "and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id "
				+ "and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id and  reg.transactiondate = ?3 "
				+ "GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 "
				+ ", (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 "
				+ ", (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 "
				+ ", (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
				+ "reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',reg.id ");
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		// The commit is reached only when executeUpdate returns; on an exception the finally block
		// still closes the entity manager.
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}

	/**
	 * Earth-side REGRESSION rows: the same SELECT with EarthToBodyTransform as eb.
	 */
	@Override
	public void updateEarthToRegression(Date eoddate) {
		try (AnnotationConfigApplicationContext springContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = springContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		// In this copy the date conditions are ?4 for the transform, ? 5 for the body row and ?3
		// for the regression row, the same layout every analytics method binds against.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) "
				+ "SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  "
				+ "'',0,?1,reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',?2,reg.id "
				+ "FROM EarthToBodyTransform eb ,BodyAxisSystem b , "
				+ "Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "
				+ ",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog "
				+ "where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 "
				+ "and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id "
				+ "and b.pressureid = pr.id and b.angleofattackid = a.id "
				+ "and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id "
				+ "and b.cargoid = c.id and b.regressionid = reg.id "
				+ "and b.centreofgravityid = cog.id "
				+ "and  "
				+ "reg.transactiondate = ?3 "
				+ "GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
				+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
				+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
				+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
				+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) "
				+ "+ ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
				+ "+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  reg.xaxis,reg.yaxis,reg.zaxis ,'REGRESSION',reg.id ");
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}

	/**
	 * CENTREOFGRAVITY rows on the stability side, with cog from the body row's centreofgravityid
	 * supplying the final values and id.
	 */
	@Override
	public void updateStabilityToCentreOfGravity(Date eoddate) {
		try (AnnotationConfigApplicationContext springContext = new AnnotationConfigApplicationContext(
				AerodynamicsConfiguration.class)) {
		EntityManagerFactory entityManagerFactory = springContext.getBean(EntityManagerFactory.class);
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction transaction = entityManager.getTransaction();
		transaction.begin();
		try {
		// cog is both the tenth averaged component and the source of the final values, the same
		// pattern as fuel, cargo and the other single-component methods.
		Query query = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "\t\t\t\tfinalxratioval, "
				+ "\t\t\t\t finalyratioval, "
				+ "\t\t\t\t finalzratioval, "
				+ "\t\t\t\t finalstabilitycoefficient, "
				+ "\t\t\t\t aircraftstabilitygradient, "
				+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',?2 ,cog.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  cog.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',cog.id ");
		query.setParameter(1, null);
		query.setParameter(2, eoddate);
		query.setParameter(3, eoddate);
		query.setParameter(4, eoddate);
		query.setParameter(5, eoddate);
		query.executeUpdate();
		transaction.commit();
		} finally {
		entityManager.close();
		}
		}
	}


	
	public void updateEarthToCentreOfGravity(Date eoddate){
		
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager =  entityManagerFactory.createEntityManager();
		EntityTransaction entityTransaction = entityManager.getTransaction();
		
		
		entityTransaction.begin();
		try {
		
		// Averages the axis values of all body components per earth-to-body transform
		Query cogQuery = entityManager.createQuery(
								"INSERT INTO AircraftPositionAnalytics "
									+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
									+ "\t\t\t\tfinalxratioval, "
									+ "\t\t\t\t finalyratioval, "
									+ "\t\t\t\t finalzratioval, "
									+ "\t\t\t\t finalstabilitycoefficient, "
									+ "\t\t\t\t aircraftstabilitygradient, "
									+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
									+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
										
								
								
								
								+ " '',0,?1,cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',?2,cog.id"
								+ " FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"
								+ " where b.id = eb.bodyaxissystemid and "
								+ " eb.transactiondate = ?4 and "
								+ " b.transactiondate = ? 5 and"
								+ " b.fuelid = f.id and"
								+ " b.propellerid = p.id and"
								+ " b.pressureid = pr.id and"
								+ " b.angleofattackid = a.id and"
								+ " b.dragid = d.id and"
								+ " b.engineid = e.id and"
								+ " b.thrustid = t.id and"
								+ " b.cargoid = c.id and"
								+ " b.regressionid = reg.id and"
								+ " b.centreofgravityid = cog.id and "
								+ " cog.transactiondate = ?3 GROUP BY eb.id, "
								
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
								+ " cog.xaxis,cog.yaxis,cog.zaxis ,'CENTREOFGRAVITY',cog.id ");
		
		// Bindings: a null failure time, then the run date for the stamp and the three date
		// filters (centre of gravity, transform and body).
		cogQuery.setParameter(1, null);
		cogQuery.setParameter(2, eoddate);
		cogQuery.setParameter(3, eoddate);
		cogQuery.setParameter(4, eoddate);
		cogQuery.setParameter(5, eoddate);
		
		cogQuery.executeUpdate();
		
		entityTransaction.commit();
		
		} finally {
		entityManager.close();
		}
		
		
		}
	}
	
public void updateStabilityToAngleOfAttack(Date eoddate){
		
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
		
		EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
		EntityManager entityManager =  entityManagerFactory.createEntityManager();
		EntityTransaction entityTransaction = entityManager.getTransaction();
		
		
		entityTransaction.begin();
		try {
		
		// The alias a is AngleOfAttack, the same a that is one of the ten averaged components, so
		// its values count in the means and appear raw in the final columns.
		Query aoatQuery = entityManager.createQuery(
								"INSERT INTO AircraftPositionAnalytics "
									+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
									+ "\t\t\t\tfinalxratioval, "
									+ "\t\t\t\t finalyratioval, "
									+ "\t\t\t\t finalzratioval, "
									+ "\t\t\t\t finalstabilitycoefficient, "
									+ "\t\t\t\t aircraftstabilitygradient, "
									+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
									+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
										
								
								
								
								+ " '',0,?1,a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',?2 ,a.id"
								+ " FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"
								+ " where b.id = eb.bodyaxissystemid and "
								+ " eb.transactiondate = ?4 and "
								+ " b.transactiondate = ? 5 and"
								+ " b.fuelid = f.id and"
								+ " b.propellerid = p.id and"
								+ " b.pressureid = pr.id and"
								+ " b.angleofattackid = a.id and"
								+ " b.dragid = d.id and"
								+ " b.engineid = e.id and"
								+ " b.thrustid = t.id and"
								+ " b.cargoid = c.id and"
								+ " b.regressionid = reg.id and"
								+ " b.centreofgravityid = cog.id and "
								+ " a.transactiondate = ?3 GROUP BY eb.id, "
								
								+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
								+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
								+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
								
								+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
													+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
										+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
											
										 
								+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
										+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
								+ " a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',a.id ");
		
		aoatQuery.setParameter(1, null);
		aoatQuery.setParameter(2, eoddate);
		aoatQuery.setParameter(3, eoddate);
		aoatQuery.setParameter(4, eoddate);
		aoatQuery.setParameter(5, eoddate);
		
		aoatQuery.executeUpdate();
		
		entityTransaction.commit();
		
		} finally {
		entityManager.close();
		}
		
			
		}
	}


/**
 * Earth-side ANGLEOFATTACK rows: eb.id goes to earthtobodytransformid and 0 to
 * stabilitytobodytransformid.
 */
public void updateEarthToAngleOfAttack(Date eoddate){
	
	try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	
	EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
	EntityManager entityManager =  entityManagerFactory.createEntityManager();
	EntityTransaction entityTransaction = entityManager.getTransaction();
	
	
	entityTransaction.begin();
	try {
	
	// The earth and stability angle-of-attack methods differ only in the transform table and in
	// which id column gets eb.id. Both write the 'ANGLEOFATTACK' code.
	Query aoatQuery = entityManager.createQuery(
							"INSERT INTO AircraftPositionAnalytics "
								+ "\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "
								+ "\t\t\t\tfinalxratioval, "
								+ "\t\t\t\t finalyratioval, "
								+ "\t\t\t\t finalzratioval, "
								+ "\t\t\t\t finalstabilitycoefficient, "
								+ "\t\t\t\t aircraftstabilitygradient, "
								+ "\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "
								+ "\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "
							+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
							+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
							+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
							
							+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
												+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
										
									 
							+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
									+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
								+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
									
							
							
							
							+ " '',0,?1,a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',?2,a.id"
							+ " FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"
							+ " where b.id = eb.bodyaxissystemid and "
							+ " eb.transactiondate = ?4 and "
							+ " b.transactiondate = ? 5 and"
							+ " b.fuelid = f.id and"
							+ " b.propellerid = p.id and"
							+ " b.pressureid = pr.id and"
							+ " b.angleofattackid = a.id and"
							+ " b.dragid = d.id and"
							+ " b.engineid = e.id and"
							+ " b.thrustid = t.id and"
							+ " b.cargoid = c.id and"
							+ " b.regressionid = reg.id and"
							+ " b.centreofgravityid = cog.id and "
							+ " a.transactiondate = ?3 GROUP BY eb.id, "
							
							+ "(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , "
							+ "(f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , "
							+ "(f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "
							
							+ "(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
												+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
									+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "
										
									 
							+ "((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + "
									+ "((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) "
								+"+((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "
							+ " a.xaxis,a.yaxis,a.zaxis ,'ANGLEOFATTACK',a.id ");
	
	aoatQuery.setParameter(1, null);
	aoatQuery.setParameter(2, eoddate);
	aoatQuery.setParameter(3, eoddate);
	aoatQuery.setParameter(4, eoddate);
	aoatQuery.setParameter(5, eoddate);
	
	aoatQuery.executeUpdate();
	
	entityTransaction.commit();
	
	} finally {
	entityManager.close();
	}
	
		
	}
}

/**
 * Runs no JPA code: it wraps the injected DataSource in a new EODScheduleBatchInsert and passes
 * the map unchanged to updateByNamedParam.
 */
public void insertEODSchedule(Map<String, Object> eodschedulemap) {
	
	// A new insert object is built on each call around the current dataSource field. If the setter
	// has not run, that field is null.
	EODScheduleBatchInsert eodschedulebatchinsert = new EODScheduleBatchInsert(this.dataSource);
	
	// No EntityTransaction is begun here, and the return value of updateByNamedParam is not kept.
	eodschedulebatchinsert.updateByNamedParam(eodschedulemap);

	
	
}

// Empties the axis system and transform tables through their stored procedures
public void truncateTmps(){
	
	// Same per-call context and resource-local transaction as the update methods. The seven stored
	// procedures run in that one transaction, in the order listed.
	try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class)) {
	
	EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
	EntityManager entityManager =  entityManagerFactory.createEntityManager();
	EntityTransaction entityTransaction = entityManager.getTransaction();
	
	
	entityTransaction.begin();
	try {
	
	// Each procedure is called by name with no parameters registered. Both execute and
	// executeUpdate are invoked on the same StoredProcedureQuery, one after the other.
	StoredProcedureQuery storeProcbodyaxissystem = entityManager.createStoredProcedureQuery("TRUNCATEBODYAXISSYSTEM");
	storeProcbodyaxissystem.execute();
	storeProcbodyaxissystem.executeUpdate();
	
	StoredProcedureQuery storeProcearthaxissystem = entityManager.createStoredProcedureQuery("TRUNCATEEARTHAXISSYSTEM");
	storeProcearthaxissystem.execute();
	storeProcearthaxissystem.executeUpdate();
	
	// The first three procedures are named for the three axis-system tables that the axis methods
	// fill.
	StoredProcedureQuery storeProcstabilityaxissystem = entityManager.createStoredProcedureQuery("TRUNCATESTABILITYAXISSYSTEM");
	storeProcstabilityaxissystem.execute();
	storeProcstabilityaxissystem.executeUpdate();
	
	// The last four are named for the two transform tables and their Tmp tables, which the
	// transform methods fill and average.
	StoredProcedureQuery storeProcearthb = entityManager.createStoredProcedureQuery("TRUNCATEEARTHTOBODYTRANSFORM");
	storeProcearthb.execute();
	storeProcearthb.executeUpdate();
	
	StoredProcedureQuery storeProcearthbtmp = entityManager.createStoredProcedureQuery("TRUNCATEEARTHTOBODYTRANSFORMTMP");
	storeProcearthbtmp.execute();
	storeProcearthbtmp.executeUpdate();
	
	StoredProcedureQuery storeProcstabilityb = entityManager.createStoredProcedureQuery("TRUNCATESTABILITYTOBODYTRANSFORM");
	storeProcstabilityb.execute();
	storeProcstabilityb.executeUpdate();
	
	StoredProcedureQuery storeProcstabilitybtmp = entityManager.createStoredProcedureQuery("TRUNCATESTABILITYTOBODYTRANSFORMTMP");
	storeProcstabilitybtmp.execute();
	storeProcstabilitybtmp.executeUpdate();
	
	
	
	
	// Commit comes only after all seven calls. An exception from any one of them skips it, and the
	// finally block still closes the manager.
	entityTransaction.commit();
	
	} finally {
	entityManager.close();
	}
	
	
	}
}

}
