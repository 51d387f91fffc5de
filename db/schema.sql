-- Schema and seed of the lemmatization database. Load it as root:
--   mariadb -u root < db/schema.sql
-- Loading it again resets the database.
DROP DATABASE IF EXISTS lemmatization;
CREATE DATABASE lemmatization CHARACTER SET utf8mb4;

CREATE USER IF NOT EXISTS 'lemma'@'localhost' IDENTIFIED BY 'lemma';
CREATE USER IF NOT EXISTS 'lemma'@'127.0.0.1' IDENTIFIED BY 'lemma';
GRANT SELECT, INSERT ON lemmatization.* TO 'lemma'@'localhost';
GRANT SELECT, INSERT ON lemmatization.* TO 'lemma'@'127.0.0.1';

USE lemmatization;

CREATE TABLE lemma (
  id INT AUTO_INCREMENT PRIMARY KEY,
  word VARCHAR(100) NOT NULL,
  root VARCHAR(100),
  type VARCHAR(40),
  plural VARCHAR(500),
  KEY idx_lemma_word (word),
  KEY idx_lemma_root (root)
);

CREATE TABLE property (
  prop_key VARCHAR(100) PRIMARY KEY,
  prop_value VARCHAR(500)
);

-- File paths are relative to the project root, where jetty:run, exec:java and the tests run.
INSERT INTO property (prop_key, prop_value) VALUES
  ('lem_memcached_server', 'localhost'),
  ('lem_memcached_prot', '11211'),
  ('lem_dic_folder', 'data/dic'),
  ('lem_exception_list', 'data/exception-list.txt'),
  ('lem_save_file', 'data/save-file.txt'),
  ('lem_data_path', 'data/singledic/'),
  ('lem_servic_url', 'http://localhost:8080/lemmatize?words=');

INSERT INTO lemma (word, root, type, plural) VALUES
  ('eye', 'eye', 'NN', NULL),
  ('eyes', 'eye', 'NNS', NULL),
  ('dog', 'dog', 'NN', NULL),
  ('dogs', 'dog', 'NNS', NULL),
  ('mouse', 'mouse', 'NN', NULL),
  ('mice', 'mouse', 'NNS', NULL),
  ('mouses', 'mouse', 'NNS', NULL),
  ('datum', 'datum', 'NN', NULL),
  ('data', 'datum', 'NNS', NULL),
  ('datas', 'data', 'NNS', NULL);
