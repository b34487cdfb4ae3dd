/*
 * Reads a text file line by line, treats each line as a JSON array of clause descriptions, and
 * prints one English sentence per line using SimpleNLG. main must set up the shared static
 * lexicon, factory and realiser before generaFrase runs, since generaFrase uses them. Each array
 * element becomes one clause, and all clauses from one line are joined into a single coordinated
 * sentence.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import simplenlg.framework.CoordinatedPhraseElement;
import simplenlg.framework.NLGFactory;
import simplenlg.lexicon.Lexicon;
import simplenlg.phrasespec.NPPhraseSpec;
import simplenlg.phrasespec.SPhraseSpec;
import simplenlg.phrasespec.VPPhraseSpec;
import simplenlg.realiser.english.Realiser;

public class Main {
	
	static BufferedReader br;
	static Lexicon lexicon;
	static NLGFactory nlgFactory;
	static Realiser realiser;
	
	/**
	 * Each element needs VERB and a SUBJ object with NAME, while OBJ and COMPL are optional. A
	 * missing SUBJ throws NullPointerException, and a line that is not an array of objects throws
	 * ClassCastException.
	 */
	public static String generaFrase(String sentencePlan) {
		CoordinatedPhraseElement coordinate=nlgFactory.createCoordinatedPhrase();
		Object parsed=JSONValue.parse(sentencePlan);
		// An empty or malformed line parses to null and, like an empty array, gives an empty sentence.
		if(parsed==null) return "";

		JSONArray array=(JSONArray) parsed;
	
		for(int i=0; i<array.size(); i++)
		{
			JSONObject jo=(JSONObject)array.get(i);

			NPPhraseSpec subject=nlgFactory.createNounPhrase();
			NPPhraseSpec object=nlgFactory.createNounPhrase();
			NPPhraseSpec complement=nlgFactory.createNounPhrase();

			VPPhraseSpec verb=nlgFactory.createVerbPhrase(jo.get("VERB"));

			SPhraseSpec clause=nlgFactory.createClause();
			
			JSONObject elemento=(JSONObject)jo.get("SUBJ");
			subject.setNoun(elemento.get("NAME"));
			// Any QUANT other than "EXISTS" gives "every", and with no QUANT no determiner is set.
			// For example, {"NAME":"dog","QUANT":"EXISTS"} becomes "a dog".
			if(elemento.containsKey("QUANT")) {
				if(elemento.get("QUANT").equals("EXISTS")) {
					subject.setDeterminer("a");
				}
				else {
					subject.setDeterminer("every");
				}
			}
			
			if(jo.containsKey("OBJ")) {
				elemento=(JSONObject)jo.get("OBJ");
				object.setNoun(elemento.get("NAME"));
				if(elemento.containsKey("QUANT")) {
					if(elemento.get("QUANT").equals("EXISTS")) {
						object.setDeterminer("a");
					}
					else {
						object.setDeterminer("every");
					}
				}
				clause.setObject(object);
			}
			
			clause.setVerb(verb);
			clause.setSubject(subject);
			if(jo.containsKey("COMPL")) {
				elemento=(JSONObject)jo.get("COMPL");
				complement.setNoun(elemento.get("NAME"));
				if(elemento.containsKey("QUANT")) {
					if(elemento.get("QUANT").equals("EXISTS")) {
						complement.setDeterminer("a");
					}
					else {
						complement.setDeterminer("every");
					}
				}
				// The complement is always placed after "to". For example, NAME "park" with QUANT
				// "EXISTS" gives "to a park".
				clause.setComplement(nlgFactory.createPrepositionPhrase("to", complement));
			}
			
			coordinate.addCoordinate(clause);
		}
		
		// realiseSentence capitalises the first word and ends the joined clauses with a full stop.
		return realiser.realiseSentence(coordinate);
		
	}

	public static void main(String[] args) {
		br=null;
		lexicon=Lexicon.getDefaultLexicon();
		nlgFactory=new NLGFactory(lexicon);
		realiser=new Realiser(lexicon);
		String output="";
		String filename="./sentence_plan.txt";
		// The first command-line argument replaces the default input path.
		if(args.length>0) filename=args[0];
		
		try {
			br=new BufferedReader(new FileReader(filename));
			String line;
			while((line=br.readLine())!=null) {
				output=generaFrase(line);
				System.out.println(output);
			}
						
		}catch(IOException e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(br!=null) br.close();
			}catch(IOException ex) {
				ex.printStackTrace();
			}
		}
	}

}
