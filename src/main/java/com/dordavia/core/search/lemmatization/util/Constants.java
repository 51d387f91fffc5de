package com.dordavia.core.search.lemmatization.util;

/**
 * A collection of application wide constants.
 * Some of these constant values are obvious. Resource value keys are good examples.
 * Others are constants are should be obvious.
 */

public class Constants {
  /**
   * The constants for delimiter, which is used to split the input
   * string.
   */
  public static final String DELIMITER = String.valueOf((char) 172);

  /**
   * Additional constant for delimiter.
   */
  public static final String DELIMITER1 = String.valueOf((char) 166);
  
  /**
   *  Additional constant for full width comma delimiter.
   */
  public static final String DELIMITER2 = "，";
  

  /**
   * Additional constant for delimiter.
   */
  public static final String DELIMITER3 = ",";
  /**
   * Additional constant for delimiter.
   */
  public static final String DELIMITER4 = "\\|";
  /**
   * Additional constant for delimiter.
   */
  public static final String DELIMITER5 = ";";

  /**
   * Delimiter6: '_'.
   */
  public static final String DELIMITER6 = "_";
  
  /**
   * Stage name.
   */
  public static final String STAGE_GET_CATENTRY_ID = "GET_CATENTRY_ID";

  /**
   * Stage name.
   */
  public static final String STAGE_GET_DB_DATA = "GET_DB_DATA";

  /**
   * Stage name.
   */
  public static final String STAGE_SPLITTING = "SPLITTING";

  /**
   * Stage name.
   */
  public static final String STAGE_AGGREGATION = "AGGREGATION";

  /**
   * Stage name.
   */
  public static final String STAGE_SORTING_AGGREGATE_NGRAM = "SORTING_AGGREGATE_NGRAM";

  /**
   * Stage name.
   */
  public static final String STAGE_INDEXING = "INDEXING";

  /**
   * Stage name.
   */
  public static final String STAGE_INDEX_ROTATION = "INDEX_ROTATION";

  /**
   * Stage name.
   */
  public static final String STAGE_DB_WARMUP = "DB_WARMUP";

  /**
   * Stage name.
   */
  public static final String STAGE_REFRESHING_JVMS = "REFRESHING_JVMS";

  /**
   * Stage name.
   */
  public static final String STAGE_BACKING_UP_INDEX = "BACKING_UP_INDEX";

  /**
   * Stage level.
   */
  public static final int STAGE_GET_CATENTRY_ID_LEVEL = 1;

  /**
   * Stage level.
   */
  public static final int STAGE_GET_DB_DATA_LEVEL = 2;

  /**
   * Stage level.
   */
  public static final int STAGE_SPLITTING_LEVEL = 3;

  /**
   * Stage level.
   */
  public static final int STAGE_AGGREGATION_LEVEL = 4;

  /**
   * Stage level.
   */
  public static final int STAGE_SORTING_AGGREGATE_NGRAM_LEVEL = 5;

  /**
   * Stage level.
   */
  public static final int STAGE_INDEXING_LEVEL = 6;

  /**
   * Stage level.
   */
  public static final int STAGE_INDEX_ROTATION_LEVEL = 7;

  /**
   * Stage level.
   */
  public static final int STAGE_DB_WARMUP_LEVEL = 9;

  /**
   * Stage level.
   */
  public static final int STAGE_REFRESHING_JVMS_LEVEL = 8;

  /**
   * Stage level.
   */
  public static final int STAGE_BACKING_UP_INDEX_LEVEL = 10;

  /**
   * This constant name is the SEARS STORE ID.
   */
  public static final String SEARS_STORE = "10153";

  /**
   * Vertical category type.
   */
  public static final String CAT_TYPE_VERTICAL = "vert";

  /**
   * Category type.
   */
  public static final String CAT_TYPE_CATEGORY = "cat";

  /**
   * Sub category type.
   */
  public static final String CAT_TYPE_SUB_CATEGORY = "sub";
  /**
   * Integer Regular.
   */
  public static final Integer CAT_INTEGER_REGULAR = 1;

  /**
   * Integer Market Variation.
   */
  public static final Integer CAT_INTEGER_MARKET_VARIATION = 2;

  /**
   * Integer Non-Market Variation.
   */
  public static final Integer CAT_INTEGER_NON_MARKET_VARIATION = 3;

  /**
   * Data source type: database.
   */
  public static final int DATA_SOURCE_TYPE_DB = 0;

  /**
   * Data source type: OMN.
   */
  public static final int DATA_SOURCE_TYPE_OMN = 1;

  /**
   * Data source type: C2C.
   */
  public static final int DATA_SOURCE_TYPE_C2C = 2;

  /**
   * Data source type: other.
   */
  public static final int DATA_SOURCE_TYPE_OTHER = 3;

  /**
   * Data source type: parts direct.
   */
  public static final int DATA_SOURCE_TYPE_PARTS_DIRECT = 4;

  /**
   * This constant name is required for writing to the index.
   */
  public static final String DOC_REST = "nameRestOfDocument";

  /**
   * This is the sort order field for the document.
   */
  public static final String DOC_SORT_FIELD = "w";

  /**
   * This is the name of the document.
   */
  public static final String DOC_NAME = "nameOfDocument";

  /**
   * This is the name of the img field.
   */
  public static final String IMG_FILED_NAME = "imgFieldName";

  /**
   * This is the name of the weight field.
   */
  public static final String WEIGHT_FILED_NAME = "weightFieldName";

  /**
   * This is the name of the title field.
   */
  public static final String TITLE_FILED_NAME = "titleFieldName";

  /**
   * This constant name is required for writing to the index.
   */
  public static final String DOC_VERT = "nameVertical";

  /**
   * The bso search field.
   */
  public static final String BSO_SEARCH_FIELD = "bsoSearchField";

  /**
   * The field name from which the image can be retrieved.
   */
  public static final String BSO_RESP_FIELD = "bsoRespField";
  /**
   * The maximum number of bso items to be fetched.
   */
  public static final String BSO_MAX_RESP = "bsoMaxHits";
  /**
   * The maximum number of model items to be fetched.
   */
  public static final String MODEL_MAX_RESP = "modelMaxHits";
  /**
   * The maximum number of autofill items to be fetched.
   */
  public static final String AUTOFILL_MAX_RESP = "modelAutofillResp";

  /**
   * Url for image share - Constant Name.
   */
  public static final String IMAGE_URL = "imageUrlPrefix";

  /**
   * Http protocol: Constant Name.
   */
  public static final String HTTP_PROTOCOL = "http";

  /**
   * Url for image share.
   */
  public static final String S7_URL = "http://images.example";

  /**
   * Image heigh string: Constant Name.
   */
  public static final String SPECIFY_HEIGHT_STRING = "?hei";

  /**
   * Classifier image size.
   */
  public static final String CLASSIFIER_IMG_SIZE = "?hei=128&wid=128";

  /**
   * Image dimmension: Constant Name.
   */
  public static final String BSO_DIM = "?hei=32&wid=32";

  /**
   * Image dimmension: Constant Name.
   */
  public static final String IMAGE_DIM = "?hei=48&wid=48";

  /**
   * Image dimmension: Constant Name.
   */
  public static final String IMAGE_DIM_EXIST_CHECK = "?hei=10&wid=10";

  /**
   * Used for specifying auto commit flag.
   */
  public static final boolean AUTO_COMMIT_FALSE = false;

  /**
   * Lemmatization dictionary file path.
   */
  public static final String LEM_DIC_FILE = "lemmatization_dictionary_file";

  /** Lemmatization WordNet dictionary configuration file path. */
  public static final String LEM_WORDNET_CONFIG_FILE = "lemmatization_wordnetdict_config_file";
  /**
   * The parent category name in taxonomy index.
   */
  public static final String TAXONOMY_PARENT_FIELD = "parentCategoryFldName";

  /**
   * The child category name in taxonomy index.
   */
  public static final String TAXONOMY_CHILD_FIELD = "childCategoryFldName";

  /**
   * The item category name in taxonomy index.
   */
  public static final String TAXONOMY_ITEM_FIELD = "itemFldName";

  /**
   * The maximum number of taxonomy entries to be fetched.
   */
  public static final String TAXO_MAX_RESP = "numCatToDisplay";

  /**
   * CHARACTER BOOLEAN Field.
   */

  public static final String CHARACTER_BOOLEAN = "CHARATER_BOOLEAN";

  /**
   * The maximum number of VERTICAL list.
   */
  public static final String VERT_LIST_MAX_NUM_MOBILE = "verticalNumberMob";

  /**
   * The primary index file path.
   */
  public static final String PRIMARY_INDEX_PATH = "primaryIndexDir";

  /**
   * The Char Match index file path.
   */
  public static final String CHAR_INDEX_PATH = "characterIndexDir";

  /**
   * The BSO index file path.
   */
  public static final String BSO_INDEX_PATH = "bsoIndexDir";

  /**
   * The Word Match index file path.
   */
  public static final String WORD_INDEX_PATH = "wordIndexDir";

  /**
   * Number of entries in block data set.
   */
  public static final String INDEX_READ_DIVISOR = "indexReadDivisor";

  /**
   * The maximum number of jazzy results to be imported.
   */
  public static final String MAX_JAZZY_SUGGESTION = "maxJazzySuggestion";
  
  /**
   * The jazzy dictionary file path.
   */
  public static final String JAZZY_PATH = "pathForJazzy";

  /**
   * The bigram dictionary file path.
   */
  public static final String BI_GRAM_PATH = "pathForBiGram";

  /**
   * The bigram temp dictionary file path.
   */
  public static final String BI_GRAM_TEMP_PATH = "pathForTempBiGram";

  /**
   * The bigram size, i.e. # of records to store.
   */
  public static final String BI_GRAM_SIZE = "bigramSize";
  
  /**
   * The bigram min score, i.e. min score of bigram value to be considered in bigram data.
   */
  public static final String BI_GRAM_MIN_SCORE = "bigramMinScore";

  /**
   * The brand dictionary file path.
   */
  public static final String BRAND_NAMES_PATH = "pathForBrandName";

  /**
   * The brand dictionary file backup path.
   */
  public static final String BRAND_NAMES_BACKUP_PATH = "pathForBrandNameBackup";

  /**
   * The brand dictionary backup number.
   */
  public static final String BRAND_NAMES_BACKUP_NBR = "BrandNameBackupNbr";

   /**
   * The brand dictionary file path AND drop files.
   */
  public static final String BRAND_DROP_FILE_LOC = "brandDropFileLocation";

  /**
   * The word dictionary file path.
   */
  public static final String WORD_NAMES_PATH = "wordNetDictionary";

  /**
   * Stop Words file path, needs to pass in when use StopFilter.
   */
  public static final String STOP_WORDS_PATH = "stopWordsFilter";

  /**
   * The maximum number of Query Tokens.
   */
  public static final String MAX_QUERY_TOKENS = "maxQueryTokens";

  /**
   * The maximum data size of item indexed.
   */
  public static final String MAX_TOKEN_SIZE = "maxTokenSize";

  /**
   * The maximum number of Spell Check Tokens.
   */
  public static final String MAX_SPELLCHECK_TOKENS = "maxSpellCheckTokens";

  /**
   * Inclusion Weight.
   */
  public static final String INCLUSION_WEIGHT = "inclusionWeight";

  /**
   * When image exists.
   */
  public static final String MAN_IMG_EXIST = "1";
  /**
   * Rows to fetch taxonomy when only a single hit is found
   * in type ahead search.
   */
  public static final int ROWS_TO_FETCH_SINGLE_HIT_TAXO = 15;
  /**
   * Spell correction done. '1' means true.
   */
  public static final String SPELL_ERROR_TRUE = "1";

  /**
   * Spell correction not done. '0' means false.
   */
  public static final String SPELL_ERROR_FALSE = "0";

  /**
   * The maximum number of phrase length.
   */
  public static final String MAX_PHRASE_LENGTH = "maxPhraseLength";

  /**
   * The maximum number of query token to be discarded.
   */
  public static final String MAX_TOKENS_DISCARD = "maxQueryTokensToDiscard";

  /**
   * Flag to check if taxonomy index has been refreshed.
   */
  public static final int CACHE_REFRESHED = 1;

  /**
   * Number of documents to index in each batch while refreshing taxonomy
   * index.
   */
  public static final int BATCH_SIZE = 400;

  /**
   * Web property name suffix.
   */
  public static final String WEB_PROP_PREFIX = "_web";

  /**
   * Index name: "Primary".
   */
  public static final String PRIMARY_INDEX = "PRIM";

  /**
   * Index name: "Char".
   */
  public static final String CHAR_INDEX = "CHAR";

  /**
   * Index name: "Words".
   */
  public static final String WORD_INDEX = "WORD";

  /**
   * Index name: "BSO".
   */
  public static final String BSO_INDEX = "BSO";

  /**
   * Index name: "Taxonomy".
   */
  public static final String TAXO_INDEX = "TAXO";
  /** Number of max combination permutations for spell check stage. */
  public static final int maxSpellCheckCombinations = 1023;

  /**
   * Image FAIL ERROR code: 403 .
   */
  public static final int IMG_FAIL_RESP_CODE = 403;

  /**
   * Amount that the Sears count will be increased by.
   */
  public static final int ADD_COUNT_TAX_ACCOUNT_FILTER = 5;
  /**
   * The product's unique id.
   */
  public static final String ITEM_FLD_NAME = "id";

  /**
   * Automatic image filed.
   */
  public static final String AUTO_IMG_FLD_NAME = "auto_img";

  /**
   * Manual image filed.
   */

  public static final String MAN_IMG_FLD_NAME = "man_img";
  /**
   * Manual image indication.
   */
  public static final String MAN_IMG_IND_FLD_NAME = "man_img_ind";

  /**
   * Number of entries in index for every single item. This may vary
   * when index schema changes.
   */
  public static final int INDEX_ENTRIES_PER_ITEM = 4;

  /**
   * HTTP image content type prefix.
   */
  public static final String HTTP_IMAGE_CONTENT_TYPE_PREFIX = "image";

  /**
   * The accepted filter string.
   */
  public static final String TAX_FILTER_STRING = "taxFilterString";

  /**
   * Taxonomy filter string delimiter.
   */
  public static final String TAX_FILTER_STRING_DELIM = "@";

  /**
   * This is the Accepted Site Name of sears.
   */
  public static final String SEARS_SITE_NAME = "sears";
  /**
  * This is the Accepted Site Name of kmart.
  */

  public static final String KMART_SITE_NAME = "kmart";
  /**
   * This is the Accepted Site Name of mygofer.
   */

  public static final String MYGOFER_SITE_NAME = "mygofer";
  /**
   * This is the Accepted Site Name of mobile sears site for mobile.
   */

  public static final String MOBILE_SEARS_SITE_NAME = "msears";
  /**
   * This is the Accepted Site Name of mobile kmart site for mobile.
   */

  public static final String MOBILE_KMART_SITE_NAME = "mkmart";

  /**
   * The tax id delimeter string.
   */
  public static final String DELIMITER_HASH = "#";

  /**
   * The maximum number of suggestion list.
   */

  public static final String SUGG_LIST_MAX_NUM = "sizeOfAutocomplete";
  /**
   * The maximum number of autocomplete categories list.
   */

  public static final String VERT_LIST_MAX_NUM = "verticalNumber";

  /**
   * The maximum number of suggestion list.
   */

  public static final String SUGG_LIST_MAX_NUM_MOBILE = "sizeOfAutocompleteMob";
  /**
   * Is used to create a namespace string to append to the keys in memcache.
   */
  public static final String NAMESPACE_DIGIT = "nameSpaceDigit_";
  /**
   * The memcached Servers.
   */
  public static final String MEMCACHED_SERVERS = "memcachedServers";

  /**
   * The name space digit for spell check auto complete category.
   */
  public static final String NAMESPACE_DIGIT_SPELL = "nameSpaceDigitSC_";

  /**
   * The namespace digit for cohort.
   */
  public static final String COHORT_NAMESPACEDIGIT  = "nameSpaceDigitCH_";

  /**
   * the maximum amount ngram list can be filled.
   */
    public static final int MAX_FILL_NGRAMLIST_AMOUNT = 2000;
    /**
     * the Default weight of a single ngram word.
     */
    public static final int NGRAM_WEIGHT = 100;

    /**
     * the Default life time for memcached server.
     */
    public static final int MEMCACHED_TIME = 60 * 60 * 24 * 7;

  /**
   * Default cohort id to be associated with all request.
   * in case the current request does not have a cohort.
   */
  public static final String DEFAULT_COHORT_ID = "1505222223";

  /**
   * This constant represent the FULL Job type.
   */
  public static final int JOB_TYPE_FULL = 1;

  /**
   * This constant represent the INCREMENTAL Job type.
   */
  public static final int JOB_TYPE_INC = 2;

  /**kmart site name*/
    public static final String SITE_KMART = "kmart";
  /**mygofer site name*/
    public static final String SITE_MYGOFER = "mygofer";
  /**sears site name*/
    public static final String SITE_SEARS = "sears";
  /**searspr site name*/
    public static final String SITE_SEARSPR = "searspr";
  /**mobile kmart site name*/
    public static final String SITE_MKMART = "mkmart";
  /**mobile sears site name*/
    public static final String SITE_MSEARS = "msears";
    /**sort by score type*/
    public static final int SORT_TYPE_SCORE = 0;
    /**sort by char type*/
    public static final int SORT_TYPE_CHAR = 1;

    /*** the data does not have KW and KPW*/
    public static final int NON_KW_DATA = -1;
  /*** the data is KW*/
    public static final int KW_DATA = 0;

  /*** the data is KPW*/
    public static final int KPW_DATA = 1;

  /*** the data is KW and KPW*/
    public static final int KW_AND_KPW_DATA = 2;

  /**ngram is recognized*/
  public static final int NGRAM_RESULT = 1;
  /**ngram is not recognized*/
  public static final int NOT_NGRAM_RESULT = 0;

  /**STAGE STATE SUCCESS*/
  public static final String STAGE_STATE_SUCCESS = "SUCCESSFUL";

  /**STAGE STATE FAILED*/
  public static final String STAGE_STATE_FAILED = "FAILED";

  /**STAGE STATE AUTO SKIP */
  public static final String STAGE_STATE_AUTO_SKIP = "AUTO SKIPPED";

  /**
   * The conditional probability related Constants.
   */
 //**the vertical conditional probability path
    public static final String SOLR_V_PATH = "/opt/local/verticalConditionalProbability/conf_term_freq_distribution_v.txt";
  /**the category conditional probability path*/
  public static final String SOLR_C_PATH = "/opt/local/verticalConditionalProbability/conf_term_freq_distribution_c.txt";
  /**the sub category conditional probability path*/
  public static final String SOLR_S_PATH = "/opt/local/verticalConditionalProbability/conf_term_freq_distribution_s.txt";

  /**the category conditional probability batch path*/
  public static final String SOLR_V_BATCH_PATH = "/opt/index.2/category_prediction/data/current/cp_cat_prediction_v.txt";
 /**the category conditional probability batch path*/

  public static final String SOLR_C_BATCH_PATH = "/opt/index.2/category_prediction/data/current/cp_cat_prediction_c.txt";
  /**the category conditional probability batch path*/

  public static final String SOLR_S_BATCH_PATH = "/opt/index.2/category_prediction/data/current/cp_cat_prediction_s.txt";

  /**the category conditional probability solr index path*/

  public static final String VERTICAL_INDEX_PATH="/opt/local/verticalConditionalProbability/cpIndex/vcsIndex/";

  /**the category conditional probability solr index path used for building new index */

  public static final String VERTICAL_INDEX_PATH_TEMP="/opt/local/verticalConditionalProbability/cpIndex/vcsIndex_temp/";

  /**the category conditional probability solr index path */

  public static final String VERTICAL_INDEX_BAK_PATH="/opt/local/verticalConditionalProbability/cpIndexBak/";
  /**the url triggered to refresh solr index*/
  public static final String VERTICAL_INDEX_REFRESH_URL = "http://index-refresh-host.example:8280/CategoryPredictionDev/RefreshIndexAction.do";

  //**the category conditional probability solr index path for mobile */
  public static final String VERTICAL_INDEX_PATH_M="/opt/local/verticalConditionalProbability/cpIndex/vcsIndexM/";
  //**the category conditional probability solr index description path*/
  public static final String VERTICAL_INDEX_PATH_DESC="/opt/local/verticalConditionalProbability/cpIndex/vcsIndexDesc/";
  //**the category conditional probability solr index description path*/
  public static final String VERTICAL_INDEX_PATH_DESC_M="/opt/local/verticalConditionalProbability/cpIndex/vcsIndexDescM/";
  /**the category conditional probability prediction path*/

  public static final String VERTICAL_PREDICTION_PATH = "/opt/index.2/category_prediction/data/backup/";

 /**the category conditional probability solr index path*/

  public static final String SOLR_V_INDEX_PATH = "/opt/local/verticalConditionalProbability/solrIndex/solr_v_index/";

    /**the category conditional probability solr index path*/

  public static final String SOLR_C_INDEX_PATH = "/opt/local/verticalConditionalProbability/solrIndex/solr_c_index/";

  /**
   * File path of the taxonomy index used by the conditional probability code.
   */
  public static final String TAX_INDEX_PATH = "/opt/local/verticalConditionalProbability/taxIndex/tax_index";
  /**the vertical brand path*/
  public static final String VERTICAL_BRAND_PATH = "/opt/local/verticalConditionalProbability/BrandName/brand-single-word.dic";

  /**
   * Dictionary of customer words kept beside the brand dictionary.
   */
  public static final String VERTICAL_CUSTOMER_PATH = "/opt/local/verticalConditionalProbability/BrandName/customer-word.dic";

  /**the stop words path*/

  public static final String STOPWORD_PATH = "/opt/local/verticalConditionalProbability/stopwords.txt";

 /**the batch file path*/
    public static final String BSO_SCP_COMMAND = "batchuser@solr-host.example:/appl/solr/temp/CH4_Sears_PRODA/bso.txt";

    /**
     * Remote scp source for the catalogue data file, in user@host:path form.
     */
    public static final String WCS_SCP_COMMAND = "batchuser@batch-host.example:/opt/index/solrx/SearsData_CP.txt";

    /**
     * Common English word dictionary in the BrandName folder.
     */
    public static final String ENG_COM_DIC = "/opt/local/verticalConditionalProbability/BrandName/eng_com.dic";

    /**
     * Lemma dictionary file read by the lemmatization code.
     */
    public static final String LEM_DIC = "/opt/local/verticalConditionalProbability/BrandName/lemma.dic";

    /**
     * Customer lemma words that are kept apart from the main lemma dictionary.
     */
    public static final String LEM_CUSTOMER_DIC = "/opt/local/verticalConditionalProbability/BrandName/lemma-customer-word.dic";
    /**mem cached server address*/
    public static final String MEM_SERVER = "cache-host.example";
    /**mem cached server port*/
    public static final int MEM_PORT = 11211;
    /**a new line*/
  public static final String NEW_LINE = "<br>";
    /**the root folder path holding all the data used in QA test*/

  public static final String ROOT_DIR_FOR_TEST_CASE = "/opt/local/filedir/";
  /**entropy threshold score*/
  public static final int ENTROPY_THRESHOLD_SCORE = 9;
}
