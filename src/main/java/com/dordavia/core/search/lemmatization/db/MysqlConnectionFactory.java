package com.dordavia.core.search.lemmatization.db;

import java.io.IOException;
import java.io.Reader;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.log4j.Logger;

/**
 * This final class is responsible for getting the connection used to
 * establish connection to the MySql Database.
 * 
 * This class reads the iBatisConfig.xml file with the "development"
 * environment to build the session factory.
 * 
 */

public final class MysqlConnectionFactory {

	private static final Logger LOGGER = Logger.getLogger(MysqlConnectionFactory.class);
	/**
	 * Stays null if the config cannot be read, and then every getSession call throws a
	 * NullPointerException.
	 */
	private static SqlSessionFactory sqlMapper = null;
	private static Reader reader;
	/**
	 * Sessions are not auto-committed, so writes need an explicit commit before the session is
	 * closed.
	 */
	private static final boolean AUTO_COMMIT = false;

	static {
		try {

			// Runs once when the class is loaded; an IOException is only logged, not rethrown.
			reader = Resources.getResourceAsReader("mappers/mysql/iBatisConfig.xml");
			sqlMapper = new SqlSessionFactoryBuilder().build(reader, "development");
		} catch (IOException ex) {
			LOGGER.fatal("Could not initialize connection facotry instance!", ex);
		}
	}

	/**
	 * This is the private CONSTRUCTOR.
	 */

	private MysqlConnectionFactory() {
		
	}

	/**
	 * getSession() for getting the iBatis session.
	 * 
	 * @return SqlSession.
	 */

	public static SqlSession getSession() {

		return sqlMapper.openSession(AUTO_COMMIT);
	}

	/**
	 * getBatchSession() for getting the iBatis session.
	 * 
	 * @return SqlSession.
	 */

	public static SqlSession getBatchSession() {

		// The batch executor queues statements until they are flushed or committed.
		return sqlMapper.openSession(ExecutorType.BATCH, AUTO_COMMIT);
	}

}
